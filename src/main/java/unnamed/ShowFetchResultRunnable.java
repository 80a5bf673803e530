/*
 * Shows the message of a failed comment delete through the detail page's showMessage, after the
 * worker thread posts it to the page's handler.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

final class ShowFetchResultRunnable implements Runnable
{
	private ClickReplyRunnable parent;
	private ApiResult result;
  ShowFetchResultRunnable(ClickReplyRunnable parent, ApiResult result)
  {
	  this.parent = parent;
	  this.result = result;
  }

  public final void run() { WeShopDetailPageView.showMessage(parent.clickHandler.adapter.pageView, WeShopDetailPageView.getActivity(this.parent.clickHandler.adapter.pageView), result.message); }
}
