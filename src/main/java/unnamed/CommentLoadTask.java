/*
 * Fetches one page of 20 comments for the list view's current page index and stores it on the
 * view. With action id 222 it uses the approval-comments fetch; otherwise it uses the ordinary
 * comment fetch. On success it copies the page's current and total numbers into the view, sets the
 * list's lastPage flag, and calls showComments. On a failed status or an exception it clears the
 * loading flag and posts a message runnable to the UI handler.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {
	final WeShopCommentListView view;

	public CommentLoadTask(WeShopCommentListView listView) {
		this.view = listView;
	}

	@Override
	public final void run() {
		// Set before the fetch and cleared on both failure paths below; on success the flag is
		// left set here.
		WeShopCommentListView.setLoading(this.view, true);
		try {
			if (WeShopCommentListView.getActionItem(this.view).actionId == 222)
				WeShopCommentListView.setCommentPage(this.view, DialogHelper.getApprovalComments(
						WeShopCommentListView.getActivity(this.view),
						WeShopCommentListView.getActionItem(this.view).actionParam,
						WeShopCommentListView.getPageIndex(this.view), 20));
			else
				WeShopCommentListView.setCommentPage(this.view, DialogHelper.loadCommentPage(
						WeShopCommentListView.getActivity(this.view),
						WeShopCommentListView.getActionItem(this.view).actionParam,
						WeShopCommentListView.getPageIndex(this.view), 20));
			// A failed status clears the loading flag, as the exception path does, and shows its
			// message.
			if (!WeShopCommentListView.getCommentPage(this.view).status.success) {
				WeShopCommentListView.setLoading(this.view, false);
				WeShopCommentListView.getUiHandler(this.view).post(
						new CommentPageUpdater(this));
			} else {
				// The view's index is overwritten with the page number the server reports. For
				// example, current 3 and total 3 mark the last page, while current 2 and total 3
				// do not.
				WeShopCommentListView.setPageIndex(this.view, WeShopCommentListView.getCommentPage(
						this.view).page.current);
				WeShopCommentListView.setPageCount(this.view, WeShopCommentListView.getCommentPage(
						this.view).page.total);
				if (WeShopCommentListView.getPageIndex(this.view) == WeShopCommentListView
						.getPageCount(this.view))
					WeShopCommentListView.getListView(this.view).lastPage = true;
				else {
					WeShopCommentListView.getListView(this.view).lastPage = false;
				}
				WeShopCommentListView.showComments(this.view);
			}
		} catch (Exception e) {
			// The exception is passed to the notifier, which shows its message on the UI thread.
			WeShopCommentListView.setLoading(this.view, false);
			WeShopCommentListView.getUiHandler(this.view).post(
					new CommentErrorNotifier(this, e));
		}
	}
}
