package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

/**
 * Deletes the comment on a background thread, then posts either the error message or the removal
 * animation.
 */
final class CommentRemoveTask implements Runnable {
	final CommentRemoveClickListener task;

	CommentRemoveTask(CommentRemoveClickListener task) {
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			ApiResult result = DialogHelper.deleteComment(this.task.adapter.activity,
					this.task.comment.commentId);
			if (!result.success)
				WeShopCommentListView.getUiHandler(this.task.adapter.listView).post(
						new CommentRemoveMessageTask(this, result));
			else
				WeShopCommentListView.getUiHandler(this.task.adapter.listView).post(
						new CommentRemoveAnimationTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			WeShopCommentListView.showMessage(this.task.adapter.listView,
					this.task.adapter.activity, e.getMessage());
		}
	}
}
