/*
 * LoadCallback that, when asked to reload, reloads its detail page with the page's own activity.
 */
package unnamed;

import cn.ralrotra.client2414455.view.CommodityDetailPageView;

public final class PageFieldSync implements LoadCallback {
	private CommodityDetailPageView pageView;

	public PageFieldSync(final CommodityDetailPageView view) {
		this.pageView = view;
	}

	@Override
	public final void onReload() {
		CommodityDetailPageView.reload(this.pageView, CommodityDetailPageView.getActivity(this.pageView));
	}
}
