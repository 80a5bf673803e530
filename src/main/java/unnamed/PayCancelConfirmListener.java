/*
 * Yes button of the cancel-payment warning. It sets result 1, starts BaseActivity for result 60234
 * with buyok false, the payee's toUID and an ActionItem of type 200003, then finishes the pay
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.WeShopPayActivity;

final class PayCancelConfirmListener implements DialogInterface.OnClickListener {
   private PayCancelListener owner;
   PayCancelConfirmListener(PayCancelListener ownerPayCancelListener) {
      owner = ownerPayCancelListener;
   }
   public final void onClick(DialogInterface dialog, int which) {
	   owner.activity.setResult(1);
       Intent i = new Intent(owner.activity.getBaseContext(), BaseActivity.class);
       ActionItem ai = new ActionItem();
       ai.actionType = 200003;
	   i.putExtra("buyok", false);
	   i.putExtra("toUID", WeShopPayActivity.getToUid(owner.activity));
       i.putExtra("ActionItem", ai);
       owner.activity.startActivityForResult(i, 60234);
       owner.activity.finish();
   }
}
