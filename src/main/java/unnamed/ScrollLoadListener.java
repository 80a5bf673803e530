/*
 * Starts loading the next list page when the last row scrolls into view: it advances the page,
 * shows the footer and runs the view's load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.CListFullView;

public final class ScrollLoadListener implements ScrollCallback {

	private CListFullView listView;
	
	public ScrollLoadListener(CListFullView listView){
		this.listView = listView;
	}
	
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListFullView.getLastFirstVisible(this.listView)){
			// Unlike the grid listener, the trigger position is recorded before the page and
			// loading checks. A blocked attempt at this position is therefore not retried until
			// the position changes.
			CListFullView.setLastFirstVisible(this.listView, firstVisibleItem);
			if (CListFullView.getPage(this.listView) < CListFullView.getPageCount(this.listView) && !CListFullView.isLoading(this.listView)){
				CListFullView.setRefresh(this.listView, false);
				CListFullView.nextPage(this.listView);
				CListFullView.getFooterView(this.listView).setVisibility(View.VISIBLE);
				new Thread(CListFullView.getLoadRunnable(this.listView)).start();
			}
		}
	}

}
