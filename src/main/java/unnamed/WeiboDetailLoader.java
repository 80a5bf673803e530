/*
 * Background loader for a WeiboDetailPageView. Depending on the load mode, it fetches the detail
 * for the view's id at the comment page (mode 1) or the forward page (mode 2) and stores it on the
 * view. A failed status posts LoadCompleteRunnable and dismisses the progress dialog, while
 * success posts ListUpdateRunnable.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeiboDetailPageView;

public final class WeiboDetailLoader implements Runnable {
  public WeiboDetailLoader(WeiboDetailPageView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    try {
      // Any other mode fetches nothing, so the status check below reads whatever result the view
      // already held.
      switch (WeiboDetailPageView.getLoadMode(view)) {
      case 1:
        WeiboDetailPageView.setDetailResult(view, DialogHelper.loadWeiboDetail(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getWeiboId(view), WeiboDetailPageView.getCommentPage(view), false));
        break;
      case 2:
        WeiboDetailPageView.setDetailResult(view, DialogHelper.loadWeiboDetail(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getWeiboId(view), WeiboDetailPageView.getForwardPage(view), false));
        break;
      default:
        break;
      }

      // 失败
      if (!WeiboDetailPageView.getDetailResult(view).status.success) {
        ApiResult apiResult = WeiboDetailPageView.getDetailResult(view).status;
        WeiboDetailPageView.getHandler(view).post(new LoadCompleteRunnable(this, apiResult));
        WeiboDetailPageView.getProgressDialog(view).dismiss();
      } else {
        // 成功更新
        WeiboDetailPageView.getHandler(view).post(new ListUpdateRunnable(this));
      }
    } catch (Exception e) {
      e.printStackTrace();
      WeiboDetailPageView.getProgressDialog(view).dismiss();
    }
  }

  final WeiboDetailPageView view;
}
