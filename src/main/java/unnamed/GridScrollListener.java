/*
 * Loads the next grid page once the user scrolls to the bottom: it advances the page, shows the
 * loading dialog and runs the view's load runnable on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2414455.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {


	private CListGridImgTxtView listView;
	
	public GridScrollListener(CListGridImgTxtView listView){
		this.listView = listView;
    }
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Fires when the list overflows the screen, its last item is visible and the first visible
		// position differs from the last trigger. For example, 20 items with 8 visible trigger at
		// firstVisibleItem 12.
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridImgTxtView.getLastFirstVisible(this.listView)){
			if (CListGridImgTxtView.getPage(this.listView) < CListGridImgTxtView.getPageCount(this.listView) && !CListGridImgTxtView.isLoading(this.listView)){
                CListGridImgTxtView.setLastFirstVisible(this.listView, firstVisibleItem);
                CListGridImgTxtView.setRefresh(this.listView, false);
                CListGridImgTxtView.nextPage(this.listView);
                CListGridImgTxtView.getLoadingDialog(this.listView).show();
                new Thread(CListGridImgTxtView.getLoadRunnable(this.listView)).start();
			}
			
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		return;
	}

}
