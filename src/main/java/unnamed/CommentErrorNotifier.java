/*
 * Posted to the UI handler when loading a comment page throws, and shows the exception's message
 * through the list view's showMessage.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

final class CommentErrorNotifier implements Runnable {
	private CommentLoadTask task;
	private Exception error;

	CommentErrorNotifier(CommentLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.task.view, WeShopCommentListView
				.getActivity(this.task.view), this.error.getMessage());
	}
}
