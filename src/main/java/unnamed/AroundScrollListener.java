/*
 * Reacts to scrolling of the shop list. While the list moves, it hides the search cursor and
 * brings back the hint and icon if the box is empty. When the last row comes into view, it starts
 * loading the next page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopAroundView;

public final class AroundScrollListener implements ScrollCallback {
	private WeShopAroundView aroundView;

	public AroundScrollListener(WeShopAroundView paramWeShopAroundView) {
		this.aroundView = paramWeShopAroundView;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		DialogHelper.log("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.aroundView).getScrollState());
		if (WeShopAroundView.getScrollListener(this.aroundView).getScrollState() > 0) {
			WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
			if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString()
					.equals("")) {
				WeShopAroundView.getSearchInput(this.aroundView)
						.setHint(R.string.around_search_hint);
				WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
			}
		}
		// Load the next page once the last item becomes visible
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != WeShopAroundView.getLastVisibleItem(this.aroundView)) {
			// Recording the first visible row keeps repeated scroll events at the same end from
			// starting the same load twice. The load task resets this value to -1 on failure so
			// the page can be retried. For example, with 10 items and 6 visible from row 4, 4 + 6
			// == 10, so paging is checked. A list that fits on screen never pages.
			WeShopAroundView.setLastVisibleItem(this.aroundView, firstVisibleItem);
			if ((WeShopAroundView.getPageIndex(this.aroundView) < WeShopAroundView
					.getPageCount(this.aroundView))
					&& (!WeShopAroundView.isLoading(this.aroundView))) {
				// A new page is started only while pages remain and no load is running.
				WeShopAroundView.setFirstLoad(this.aroundView, false);
				WeShopAroundView.nextPage(this.aroundView);
				new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
			}
		}
	}
}
