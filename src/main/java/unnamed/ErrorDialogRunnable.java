/*
 * Builds and shows an error alert for a failed HtmlLoadRunnable, with the exception's message as
 * its text. Retry goes to RetryListener and Close to FinishActivityListener; both reach the detail
 * view through outer.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeiboDetailPageView;

final class ErrorDialogRunnable implements Runnable {
  ErrorDialogRunnable(HtmlLoadRunnable outer, Exception exception) {
    this.outer = outer;
    this.exception = exception;
  }

  @Override
  public final void run() {
    try {
      new AlertDialog.Builder(WeiboDetailPageView.getActivity(outer.detailView)).setIcon(R.drawable.icon_dialog)
          .setTitle(R.string.dialog_title).setMessage(exception.getMessage())
          .setPositiveButton(R.string.dialog_retry, new RetryListener(this))
          .setNegativeButton(R.string.dialog_close, new FinishActivityListener(this)).show();
    } catch (Exception e) {
      // Failures while building or showing the alert are only printed, so run never throws.
      e.printStackTrace();
    }
  }

  final HtmlLoadRunnable outer;
  private Exception exception;
}
