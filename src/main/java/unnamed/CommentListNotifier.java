/*
 * Runnable that asks the comment list view to refresh its comment list, for posting to a handler
 * or a thread.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

public final class CommentListNotifier implements Runnable {
	private WeShopCommentListView commentListView;

	public CommentListNotifier(WeShopCommentListView paramWeShopCommentListView) {
		this.commentListView = paramWeShopCommentListView;
	}

	public final void run() {
		WeShopCommentListView.refreshCommentList(this.commentListView);
		return;
	}
}
