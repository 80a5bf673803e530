/*
 * Merges the most recently fetched comment page into the list view's shared comment list. The list
 * is cleared first when the view asks for that. The page's items are then appended, and either the
 * existing adapter is notified or, for page 1, a new CommentAdapter over the same list is built
 * and set on the list view. The loading flag is cleared at the end of every path.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

public final class CommentAppendTask implements Runnable {
	private WeShopCommentListView view;

	public CommentAppendTask(WeShopCommentListView listView) {
		this.view = listView;
	}

	@Override
	public final void run() {
		// Clearing first keeps a refresh from duplicating entries already shown; the shown adapter is
		// told at once, as an empty page adds nothing after it.
		if (WeShopCommentListView.shouldClearList(this.view)) {
			WeShopCommentListView.getComments(this.view).clear();
			WeShopCommentListView.getCommentAdapter(this.view).notifyDataSetChanged();
		}
		if (WeShopCommentListView.getCommentPage(this.view).items.size() > 0) {
			for (CommentItem comment : WeShopCommentListView
					.getCommentPage(this.view).items) {
				WeShopCommentListView.getComments(this.view).add(comment);
			}
			// Later pages reuse the adapter already attached; page 1, or an index of 0 or below,
			// builds a new one over the same list object.
			if (WeShopCommentListView.getPageIndex(this.view) > 1)
				WeShopCommentListView.getCommentAdapter(this.view).notifyDataSetChanged();
			else {
				WeShopCommentListView.setCommentAdapter(this.view, new CommentAdapter(
						this.view, WeShopCommentListView.getActivity(this.view),
						WeShopCommentListView.getAdapterSettings(this.view), WeShopCommentListView
								.getComments(this.view)));
				WeShopCommentListView.getListView(this.view).setAdapter(
						WeShopCommentListView.getCommentAdapter(this.view));
			}
		}
		// Cleared even when the page was empty, so the next load can start.
		WeShopCommentListView.setLoading(this.view, false);
	}
}
