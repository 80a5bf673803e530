/*
 * Loads the detail data for the page's action item, run on a separate thread by the retry and
 * choice listeners. Outcomes are handed to the page's handler: an unsuccessful result goes to
 * LoadResultPoster and an exception to LoadErrorDialog, while success calls setUI and dismisses
 * the progress dialog. A start while the page's loading flag is set returns at once.
 */
package unnamed;

import cn.ralrotra.client2414455.view.CommodityDetailPageView;

public final class HtmlLoadTask implements Runnable {
	final CommodityDetailPageView pageView;

	public HtmlLoadTask(final CommodityDetailPageView view) {
		this.pageView = view;
	}

	@Override
	public final void run() {
		if (CommodityDetailPageView.isLoading(this.pageView))
			return;
		
		// The flag is cleared when the load is done, success, failure or exception.
		CommodityDetailPageView.setLoading(this.pageView, true);
		
		DialogHelper.log("ZhuiDebug", "StartLoadingHtml");
		try {
			// The result is stored on the page first, because the status poster, setUI and later
			// bindPerson all read it back from there.
			CommodityDetailPageView.setPageResult(this.pageView, DialogHelper.loadPersonDetail(CommodityDetailPageView.getActivity(this.pageView), CommodityDetailPageView.getActionItem(this.pageView).zid, CommodityDetailPageView.getActionItem(this.pageView).actionId, "", CommodityDetailPageView.getActionItem(this.pageView).actionParam, 1, 0, "", "",
					200, CommodityDetailPageView.getActionItem(this.pageView), true));
			DialogHelper.log("ZhuiDebug", "EndLoadingHtml");
			if (!CommodityDetailPageView.getPageResult(this.pageView).result.success) {
				final ApiResult status = CommodityDetailPageView.getPageResult(this.pageView).result;
				CommodityDetailPageView.getHandler(this.pageView).post(new LoadResultPoster(this, status));
			} else {
				this.pageView.setUI(CommodityDetailPageView.getActivity(this.pageView), CommodityDetailPageView.getPageResult(this.pageView).detail.detail);
				CommodityDetailPageView.getProgressDialog(this.pageView).dismiss();
			}
			CommodityDetailPageView.setLoading(this.pageView, false);
		} catch (Exception e) {
			CommodityDetailPageView.setLoading(this.pageView, false);
			CommodityDetailPageView.getProgressDialog(this.pageView).dismiss();
			CommodityDetailPageView.getHandler(this.pageView).post(new LoadErrorDialog(this, e));
			return;
		}
		return;
	}
}
