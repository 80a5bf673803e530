/*
 * Dialog button handler that starts PayCheckTask on a new thread and hands over the dialog for the
 * success path to dismiss.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.WeShopPayActivity;

public final class PayCheckDialogListener implements DialogInterface.OnClickListener {
   final WeShopPayActivity activity;
   /**
    * Later sent as ResultCode by PaySuccessRunnable; the which of the clicked button is ignored.
    */
   final int which;
   public PayCheckDialogListener(WeShopPayActivity activity, int which) {
      this.activity = activity;
      this.which = which;
   }
   public final void onClick(DialogInterface dialog, int which) {
      new Thread(new PayCheckTask(this, dialog)).start();
   }
}
