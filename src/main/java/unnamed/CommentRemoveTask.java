/*
 * Sends the delete request for the comment held by the clicked listener. A failed status posts the
 * message task, and success posts the animation task that fades the row and then removes the
 * comment from the shared list.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

final class CommentRemoveTask implements Runnable {
	final CommentRemoveClickListener listener;

	CommentRemoveTask(CommentRemoveClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			ApiResult result = DialogHelper.deleteComment(this.listener.adapter.activity,
					this.listener.comment.commentId);
			if (!result.success)
				WeShopCommentListView.getUiHandler(this.listener.adapter.listView).post(
						new CommentRemoveMessageTask(this, result));
			else
				WeShopCommentListView.getUiHandler(this.listener.adapter.listView).post(
						new CommentRemoveAnimationTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			// Here the message is shown by a direct call, without posting to the UI handler.
			WeShopCommentListView.showMessage(this.listener.adapter.listView,
					this.listener.adapter.activity, e.getMessage());
		}
	}
}
