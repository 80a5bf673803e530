/*
 * Asks for confirmation before payment is abandoned. The click shows a warning dialog whose yes
 * button runs PayCancelConfirmListener; the no button has no listener and only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.WeShopPayActivity;

public final class PayCancelListener implements View.OnClickListener {
   final WeShopPayActivity activity;

   public PayCancelListener(WeShopPayActivity activity) {
      this.activity = activity;
   }
   public final void onClick(View v) {
	   (new AlertDialog.Builder(activity)).setIcon(R.drawable.lock)
		     .setTitle(R.string.note)
		     .setMessage(R.string.warn_order_info)
		     .setPositiveButton(R.string.yes, new PayCancelConfirmListener(this))
		     .setNegativeButton(R.string.no, null)
		     .show();

   }
}
