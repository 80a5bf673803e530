/*
 * Posted to the UI handler when a fetched comment page reports a failed status, and shows that
 * page's status message through showMessage.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

final class CommentPageUpdater implements Runnable {
	private CommentLoadTask task;

	CommentPageUpdater(CommentLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.task.view, WeShopCommentListView
				.getActivity(this.task.view), WeShopCommentListView
				.getCommentPage(this.task.view).status.message);
	}
}
