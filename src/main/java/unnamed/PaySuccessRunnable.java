/*
 * Runs after a confirmed payment check. It dismisses the check dialog, sets result 1 and finishes
 * the pay activity. It then starts BaseActivity for result 60234 with buyok true, the toUID, an
 * ActionItem of type 200003 and ResultCode taken from PayCheckDialogListener's stored which.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.WeShopPayActivity;

final class PaySuccessRunnable implements Runnable {
   private PayCheckTask task;
   PaySuccessRunnable(PayCheckTask paramPayCheckTask) {
      this.task = paramPayCheckTask;
   }
   public final void run() {
         task.dialog.dismiss();
         task.owner.activity.setResult(1);
         task.owner.activity.finish();
         Intent i = new Intent(task.owner.activity.getBaseContext(), BaseActivity.class);
         ActionItem ai = new ActionItem();
         ai.actionType = 200003;
         i.putExtra("buyok", true);
         i.putExtra("toUID", WeShopPayActivity.getToUid(task.owner.activity));
         i.putExtra("ActionItem", ai);

         i.putExtra("ResultCode", task.owner.which);
         task.owner.activity.startActivityForResult(i, 60234);
      }
}
