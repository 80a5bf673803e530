/*
 * Applies a finished shop load to the around-shops view. On success it copies the page numbers,
 * attaches or refreshes the list adapter and sets the header title. On failure it shows the status
 * message. Both paths clear the loading flag that scroll paging checks before it starts another
 * load.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopAroundView;

public final class AroundDataRefreshTask implements Runnable {
    private WeShopAroundView aroundView;

    public AroundDataRefreshTask(WeShopAroundView paramWeShopAroundView) {
        this.aroundView = paramWeShopAroundView;
    }

    public final void run() {
        DialogHelper.log("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.aroundView).size());
        if (WeShopAroundView.getResult(this.aroundView).status.success) {
            // A result without page data leaves the previous page index and page count in place.
            if (WeShopAroundView.getResult(this.aroundView).page != null) {
                WeShopAroundView.setPageIndex(this.aroundView, WeShopAroundView.getResult(this.aroundView).page.page);
                WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getResult(this.aroundView).page.pageCount);
            }
            // The adapter is made only once and wraps the view's own shops list. Later loads
            // append to that list, so a change notification is enough to show them.
            if (WeShopAroundView.getShopAdapter(this.aroundView) == null) {
                WeShopAroundView.setShopAdapter(this.aroundView, new AroundShopAdapter(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getScrollListener(this.aroundView), WeShopAroundView.getShops(this.aroundView), WeShopAroundView.getShopListView(this.aroundView)));
                WeShopAroundView.getShopListView(this.aroundView).setAdapter(WeShopAroundView.getShopAdapter(this.aroundView));
            } else {
                WeShopAroundView.getShopAdapter(this.aroundView).notifyDataSetChanged();
            }
            WeShopAroundView.getActivity(this.aroundView).setHeaderTitle(WeShopAroundView.getResult(this.aroundView).title);
            WeShopAroundView.setLoading(this.aroundView, false);
        } else {
            // A failure clears the loading flag too, so scroll paging goes on.
            WeShopAroundView.setLoading(this.aroundView, false);
            WeShopAroundView.showError(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getResult(this.aroundView).status.message);
        }
    }
}
