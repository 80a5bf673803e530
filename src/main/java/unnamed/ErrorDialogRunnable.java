package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2414455.view.WeiboDetailPageView;

/**
 * Main-thread error dialog for an HTML load, with retry and exit buttons; show failures are only
 * logged.
 */
final class ErrorDialogRunnable implements Runnable {
  ErrorDialogRunnable(HtmlLoadRunnable outer, Exception exception) {
    this.outer = outer;
    this.exception = exception;
  }

  @Override
  public final void run() {
    try {
      // The dialog's icon, title and button text all come from resource ids.
      new AlertDialog.Builder(WeiboDetailPageView.getActivity(outer.detailView)).setIcon(2130837672)
          .setTitle(2131165224).setMessage(exception.getMessage())
          .setPositiveButton(2131165223, new RetryListener(this))
          .setNegativeButton(2131165225, new FinishActivityListener(this)).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  final HtmlLoadRunnable outer;
  private Exception exception;
}
