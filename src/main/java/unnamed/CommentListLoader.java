package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopCommentListView;

/**
 * Toggles between all comments and the user's own, reloading page 1 with 20 items per page.
 */
public final class CommentListLoader implements Runnable {
	final WeShopCommentListView commentListView;

	public CommentListLoader(WeShopCommentListView paramWeShopCommentListView) {
		this.commentListView = paramWeShopCommentListView;
	}

	public final void run() {
		try {
			PageDataHolder localPageDataHolder;
			// Toggle between all comments and the user's own comments
			if (WeShopCommentListView.isSelfOnly(this.commentListView)) {
				// Self-only was on, so the next load drops the self filter and uses the base URL.
				WeShopCommentListView.getActionItem(this.commentListView).actionParam = (WeShopCommentListView
						.getBaseUrl(this.commentListView));
				localPageDataHolder = DialogHelper.loadCommentPage(
						WeShopCommentListView.getActivity(this.commentListView),
						WeShopCommentListView.getActionItem(this.commentListView).actionParam, 1, 20);
				WeShopCommentListView.setSelfOnly(this.commentListView, false);
			} else {
				// Self-only was off, so "&self=1" is appended to the base URL to filter to the
				// user's comments.
				WeShopCommentListView.getActionItem(this.commentListView).actionParam = (WeShopCommentListView
						.getBaseUrl(this.commentListView) + "&self=1");
				localPageDataHolder = DialogHelper.loadCommentPage(
						WeShopCommentListView.getActivity(this.commentListView),
						WeShopCommentListView.getActionItem(this.commentListView).actionParam, 1, 20);
				WeShopCommentListView.setSelfOnly(this.commentListView, true);
			}
			// On failure the list is kept and the status message closes the progress dialog.
			if (localPageDataHolder.status.success) {
				WeShopCommentListView.setPageCount(this.commentListView,
						localPageDataHolder.page.total);
				WeShopCommentListView.setPageIndex(this.commentListView,
						localPageDataHolder.page.current);
				// Example: current 3 of total 3 marks the last page; current 1 of total 3 does
				// not.
				if (WeShopCommentListView.getPageIndex(this.commentListView) == WeShopCommentListView
						.getPageCount(this.commentListView)) {
					WeShopCommentListView.getListView(this.commentListView).lastPage = true;
				} else {
					WeShopCommentListView.getListView(this.commentListView).lastPage = false;
				}
				// The old list is replaced only when the new page has items, so an empty result
				// keeps the previous comments on screen.
				if (localPageDataHolder.items.size() > 0) {
					// The page replaces the shown comments on the UI thread, where the adapter reads
					// them (and is made when there is none yet); then the dialog and icon follow.
					WeShopCommentListView.setCommentPage(this.commentListView, localPageDataHolder);
					WeShopCommentListView.showComments(this.commentListView);
					WeShopCommentListView.getUiHandler(this.commentListView).post(
							new CommentListLoadDoneTask(this));
				} else {
					// On an empty result the URL and the self-only flag revert to all comments.
					WeShopCommentListView.getActionItem(this.commentListView).actionParam = (WeShopCommentListView
							.getBaseUrl(this.commentListView));
					WeShopCommentListView.setSelfOnly(this.commentListView, false);
					WeShopCommentListView
							.showMessage(this.commentListView,
									WeShopCommentListView
											.getActivity(this.commentListView),
									WeShopCommentListView
											.getActivity(this.commentListView)
											.getResources().getString(
													R.string.comment_none_mine));
				}
			} else
				WeShopCommentListView.showMessage(this.commentListView,
						WeShopCommentListView.getActivity(this.commentListView),
						localPageDataHolder.status.message);

		} catch (Exception localException) {
			// Any failure, including a null result, only closes the progress dialog on the UI
			// thread.
			localException.printStackTrace();
			WeShopCommentListView.getUiHandler(this.commentListView).post(
					new CommentListLoadFailTask(this));
		}
		return;
	}
}
