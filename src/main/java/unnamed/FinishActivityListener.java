/*
 * Close-button listener for ErrorDialogRunnable's alert. It finishes the activity of the detail
 * view, which it reaches through holder.outer.detailView.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeiboDetailPageView;

final class FinishActivityListener implements DialogInterface.OnClickListener {
  private ErrorDialogRunnable holder;

  FinishActivityListener(ErrorDialogRunnable holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    WeiboDetailPageView.getActivity(holder.outer.detailView).finish();
  }
}
