package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

/**
 * Fades the deleted row over 500 ms; the child index is the adapter position after the list's
 * header, minus the first visible position.
 */
final class CommentRemoveAnimationTask implements Runnable {
	final CommentRemoveTask task;

	CommentRemoveAnimationTask(CommentRemoveTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(500L);
		animation
				.setAnimationListener(new RemoveAnimationListener(this));
		View row = WeShopCommentListView.getListView(this.task.listener.adapter.listView).getChildAt(
				this.task.listener.position + WeShopCommentListView.getListView(this.task.listener.adapter.listView).getHeaderViewsCount()
						- WeShopCommentListView.getListView(this.task.listener.adapter.listView)
								.getFirstVisiblePosition());
		// A row scrolled off screen has no view to fade, so the comment is removed at once.
		if (row != null)
			row.startAnimation(animation);
		else
			new RemoveAnimationListener(this).onAnimationEnd(animation);
	}
}
