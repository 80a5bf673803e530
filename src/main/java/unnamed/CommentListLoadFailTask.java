/*
 * Closes the progress dialog after a comment load throws. The list and the toggle image stay as
 * they were.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

final class CommentListLoadFailTask implements Runnable {
	private CommentListLoader loader;

	CommentListLoadFailTask(CommentListLoader paramCommentListLoader) {
		this.loader = paramCommentListLoader;
	}

	public final void run() {
		WeShopCommentListView.getProgressDialog(this.loader.commentListView).dismiss();
	}
}
