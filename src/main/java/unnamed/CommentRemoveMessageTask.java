/*
 * Posted to the UI handler when a delete request returns a failed status, and shows that status
 * message through the list view's showMessage.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

final class CommentRemoveMessageTask implements Runnable {
	private CommentRemoveTask task;
	private ApiResult result;

	CommentRemoveMessageTask(CommentRemoveTask task, ApiResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.task.listener.adapter.listView,
				this.task.listener.adapter.activity, this.result.message);
	}
}
