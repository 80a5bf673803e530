package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

/**
 * Reloads page 1 of approval comments. The success check reads the current page, not the new one.
 */
public final class CommentRefreshTask implements Runnable {
	private WeShopCommentListView view;

	public CommentRefreshTask(WeShopCommentListView listView) {
		this.view = listView;
	}

	@Override
	public final void run() {
		try {
			CommentPage page = DialogHelper.getApprovalComments(
					WeShopCommentListView.getActivity(this.view),
					WeShopCommentListView.getActionItem(this.view).params, 1, 20);
			if (WeShopCommentListView.getCommentPage(this.view).status.success) {
				WeShopCommentListView.getComments(this.view).clear();
				WeShopCommentListView.setCommentPage(this.view, page);
				WeShopCommentListView.showComments(this.view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
