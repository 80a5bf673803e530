/*
 * DetailCallback that, on completion, hands the page's stored load result to the activity's
 * bindPerson, the same call DetailBindTask ends with.
 */
package unnamed;

import cn.ralrotra.client2414455.view.CommodityDetailPageView;

public final class PageRefreshCallback implements DetailCallback {
	private CommodityDetailPageView pageView;

	public PageRefreshCallback(final CommodityDetailPageView view) {
		this.pageView = view;
	}

	@Override
	public final void onComplete() {
		CommodityDetailPageView.getActivity(this.pageView).bindPerson(CommodityDetailPageView.getPageResult(this.pageView));
	}
}
