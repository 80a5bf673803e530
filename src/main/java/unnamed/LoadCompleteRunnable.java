/*
 * Posted by WeiboDetailLoader when a load fails. It passes the failing status and the view's
 * activity to the detail view's showResultDialog.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeiboDetailPageView;

final class LoadCompleteRunnable implements Runnable {
  private ApiResult result;
  private WeiboDetailLoader holder;

  LoadCompleteRunnable(WeiboDetailLoader holder, ApiResult result) {
    this.holder = holder;
    this.result = result;
  }

  @Override
  public final void run() {
    holder.view.showResultDialog(WeiboDetailPageView.getActivity(holder.view), result);
  }
}
