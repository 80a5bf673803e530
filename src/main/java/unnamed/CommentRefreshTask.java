package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

/**
 * Reloads page 1 of approval comments.
 */
public final class CommentRefreshTask implements Runnable {
	private WeShopCommentListView view;

	public CommentRefreshTask(WeShopCommentListView listView) {
		this.view = listView;
	}

	@Override
	public final void run() {
		try {
			PageDataHolder page = DialogHelper.getApprovalComments(
					WeShopCommentListView.getActivity(this.view),
					WeShopCommentListView.getActionItem(this.view).actionParam, 1, 20);
			if (page.status.success) {
				WeShopCommentListView.getComments(this.view).clear();
				WeShopCommentListView.setCommentPage(this.view, page);
				WeShopCommentListView.showComments(this.view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
