/*
 * Runs on the UI handler after a comment page loads. It closes the progress dialog, sets the
 * toggle image to match whether only the user's own comments are shown, and refreshes the comment
 * list.
 */
package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopCommentListView;

final class CommentListLoadDoneTask implements Runnable {
	private CommentListLoader loader;

	CommentListLoadDoneTask(CommentListLoader paramCommentListLoader) {
		this.loader = paramCommentListLoader;
	}

	public final void run() {
		WeShopCommentListView.getProgressDialog(this.loader.commentListView).dismiss();
		// The loader has already flipped the self-only flag, so the image shows the mode that was
		// just loaded.
		if (WeShopCommentListView.isSelfOnly(this.loader.commentListView))
			WeShopCommentListView.getSelfToggleImage(this.loader.commentListView)
					.setImageDrawable(
							WeShopCommentListView.getActivity(this.loader.commentListView).getResources().getDrawable(
									R.drawable.comment_mine_on));
		else
			WeShopCommentListView.getSelfToggleImage(this.loader.commentListView)
					.setImageDrawable(
							WeShopCommentListView.getActivity(this.loader.commentListView).getResources().getDrawable(
									R.drawable.comment_mine_off));
		WeShopCommentListView.getCommentAdapter(this.loader.commentListView)
				.notifyDataSetChanged();
	}
}
