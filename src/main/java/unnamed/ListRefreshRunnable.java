/*
 * Applies a freshly loaded page to a CListFullView: it hides the footer, clears the stored rows on
 * refresh, appends the page's items to the matching stored list and updates or installs the
 * adapter. ListItem results use ListAdapter and SecondListItem results use ListSecondAdapter. It
 * ends by finishing the loading state and clearing the loading flag that ScrollLoadListener checks
 * before starting another page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.CListFullView;

import java.util.Iterator;

public final class ListRefreshRunnable implements Runnable {

	private CListFullView view;
	
	public ListRefreshRunnable(CListFullView view){
		this.view = view;
	}
	
	@Override
	public final void run() {
		CListFullView.getFooterView(view).setVisibility(View.GONE);
		// On refresh both stored lists are emptied, so the new page replaces the old rows rather
		// than extending them.
		if (CListFullView.isRefresh(view)) {
			CListFullView.getListItems(view).clear();
			CListFullView.getSecondListItems(view).clear();
		} else {
			// Without a refresh, when there is one page and the stored rows end with a ListItem,
			// the current adapter is pointed at the stored list and redrawn.
			if (CListFullView.getListItems(view).size() > 0 && (CListFullView.getListItems(view).get(CListFullView.getListItems(view).size() - 1)) instanceof ListItem 
					&& CListFullView.getPageCount(view) == 1) {
				ListAdapter listAdapter = (ListAdapter)CListFullView.getListView(view).getAdapter();
				listAdapter.items = CListFullView.getListItems(view);
				listAdapter.notifyDataSetChanged();
			}
			if (CListFullView.getSecondListItems(view).size() > 0 && (CListFullView.getSecondListItems(view).get(CListFullView.getSecondListItems(view).size() - 1)) instanceof SecondListItem 
					&& CListFullView.getPageCount(view) == 1) {
				ListSecondAdapter listSecondAdapter = (ListSecondAdapter)CListFullView.getListView(view).getAdapter();
				listSecondAdapter.items = CListFullView.getSecondListItems(view);
				listSecondAdapter.notifyDataSetChanged();
			}
		}
		// Only one kind of row is appended; plain items win when both lists in the result are
		// non-empty.
		if (CListFullView.getData(view).items.size() > 0) {
			Iterator localIterator1 = CListFullView.getData(view).items.iterator();
			while (localIterator1.hasNext()) {
				ListItem tempItemType = (ListItem)localIterator1.next();
				CListFullView.getListItems(view).add(tempItemType);
			}
			// From page 2 on, the existing adapter's list is swapped and redrawn, and any
			// exception there, such as a cast failure, is ignored.
			if (CListFullView.getPage(view) > 1) {
				try {
					ListAdapter adapter = (ListAdapter)CListFullView.getListView(view).getAdapter();
					adapter.items = CListFullView.getListItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception localException) {
				}
			} else {
				// Page 1 or lower installs a new ListAdapter over the stored list.
				CListFullView.getListView(view).setAdapter(new ListAdapter(view, CListFullView.getHostActivity(view), CListFullView.getListParam(view), CListFullView.getListItems(view)));
			}
		} else if (CListFullView.getData(view).secondItems.size() > 0) {
			Iterator localIterator2 = CListFullView.getData(view).secondItems.iterator();
			while (localIterator2.hasNext()) {
				SecondListItem tempItemType1 = (SecondListItem)localIterator2.next();
				CListFullView.getSecondListItems(view).add(tempItemType1);
			}
			if (CListFullView.getPage(view) > 1){
				try {
					ListSecondAdapter localListSecondAdapter = (ListSecondAdapter)CListFullView.getListView(view).getAdapter();
					localListSecondAdapter.items = CListFullView.getSecondListItems(view);
					localListSecondAdapter.notifyDataSetChanged();
				} catch (Exception localException1) {
				}
			} else{
				CListFullView.getListView(view).setAdapter(new ListSecondAdapter(view, CListFullView.getHostActivity(view), CListFullView.getListParam(view), CListFullView.getSecondListItems(view)));
			}
		}

		CListFullView.finishLoading(view);
		CListFullView.setLoading(view, false);
	}

}
