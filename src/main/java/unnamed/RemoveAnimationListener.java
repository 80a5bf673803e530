/*
 * Finishes a comment deletion after the row's fade-out. It removes the comment from the shared
 * list by equality and notifies the adapter so the list redraws.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

final class RemoveAnimationListener implements Animation.AnimationListener {
	private CommentRemoveAnimationTask task;

	RemoveAnimationListener(CommentRemoveAnimationTask task) {
		this.task = task;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Also called directly, without any animation, when the deleted row is not on screen.
		WeShopCommentListView.getComments(this.task.task.listener.adapter.listView).remove(
				this.task.task.listener.comment);
		WeShopCommentListView.getCommentAdapter(this.task.task.listener.adapter.listView)
				.notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
