/*
 * Runs after a new history entry has been submitted. It clears and unfocuses the input, hides the
 * keyboard and restores the plain border, then puts the page's entry at the front of the detail's
 * history list. The history list is shared with the DetailItemAdapter, so each change is followed
 * by a notify on the detail view's adapter or by the creation of a new one. It always ends by
 * switching the view to tab 0.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

import java.util.ArrayList;

final class SearchHistoryUpdater implements Runnable {
	private DetailPageHolder owner;
	private PageDataHolder item;

	SearchHistoryUpdater(DetailPageHolder owner, PageDataHolder item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getCommentInput(this.owner.parent.view).setText("");
		WeShopDetailPageView.getInputMethodManager(this.owner.parent.view).hideSoftInputFromWindow(
				WeShopDetailPageView.getCommentInput(this.owner.parent.view).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(this.owner.parent.view).setBackgroundResource(R.drawable.shape_white_border);
		WeShopDetailPageView.getCommentInput(this.owner.parent.view).clearFocus();
		if ((WeShopDetailPageView.getDetail(this.owner.parent.view).history.items != null)
				&& (WeShopDetailPageView.getDetail(this.owner.parent.view).history.items.size() > 0)) {
			// the list keeps at most three entries, newest first
			if ((WeShopDetailPageView.getDetail(this.owner.parent.view).history.items.size() > 0)
					&& (WeShopDetailPageView.getDetail(this.owner.parent.view).history.items.size() <= 2)) {
				// One or two entries: the new entry is prepended, so [a, b] becomes [new, a, b].
				WeShopDetailPageView.getDetail(this.owner.parent.view).history.items
						.add(0, this.item.entry);
				WeShopDetailPageView.getCommentAdapter(this.owner.parent.view)
						.notifyDataSetChanged();
			} else {
				// Three or more entries: index 2 is dropped first. For example, [a, b, c] becomes
				// [a, b] and then [new, a, b].
				WeShopDetailPageView.getDetail(this.owner.parent.view).history.items.remove(2);
				WeShopDetailPageView.getDetail(this.owner.parent.view).history.items
						.add(0, this.item.entry);
				WeShopDetailPageView.getCommentAdapter(this.owner.parent.view)
						.notifyDataSetChanged();
			}
		} else {
			// With no list or an empty one, a fresh list is created, the list view is made visible
			// and a new adapter is attached to it.
			WeShopDetailPageView.getDetail(this.owner.parent.view).history.items = new ArrayList();
			WeShopDetailPageView.getCommentListView(this.owner.parent.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetail(this.owner.parent.view).history.items.add(this.item.entry);
			WeShopDetailPageView.setCommentAdapter(this.owner.parent.view,
					new DetailItemAdapter(this.owner.parent.view,
							WeShopDetailPageView.getDetail(this.owner.parent.view).history.items));
			WeShopDetailPageView.getCommentListView(this.owner.parent.view).setAdapter(
					WeShopDetailPageView.getCommentAdapter(this.owner.parent.view));
		}
		this.owner.parent.view.setTab(0);
	}
}
