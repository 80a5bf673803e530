/*
 * Retry-button listener for ErrorDialogRunnable's alert. It starts the detail view's load task on
 * a new background thread and shows the progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeiboDetailPageView;

final class RetryListener implements DialogInterface.OnClickListener {
  private ErrorDialogRunnable holder;

  RetryListener(ErrorDialogRunnable holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    new Thread(WeiboDetailPageView.getLoadTask(holder.outer.detailView)).start();
    WeiboDetailPageView.getProgressDialog(holder.outer.detailView).show();
  }
}
