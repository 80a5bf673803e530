/*
 * Posted by HtmlLoadTask when the load returns an unsuccessful result. It shows that result in the
 * page's status dialog on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client2414455.view.CommodityDetailPageView;

final class LoadResultPoster implements java.lang.Runnable {
    private ApiResult result;
	private HtmlLoadTask task;

    LoadResultPoster(HtmlLoadTask task, ApiResult result)
    {
        this.task = task;
        this.result = result;
    }

	@Override
	public final void run() {
        task.pageView.showStatusDialog(CommodityDetailPageView.getActivity(task.pageView), result);
    }
}
