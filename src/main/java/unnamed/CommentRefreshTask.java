/*
 * Fetches page 1 with 20 per page into a local variable first, so the view's stored page is
 * replaced only when the status reports success. Unlike CommentLoadTask, it calls showMessage
 * directly instead of posting to the UI handler.
 */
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
			// The shown list is cleared on the UI thread, by showComments, as the page index is 1.
			if (page.status.success) {
				WeShopCommentListView.setCommentPage(this.view, page);
				WeShopCommentListView.showComments(this.view);
			} else {
				// On a failed status the loading flag is cleared and the stored page is left
				// unchanged.
				WeShopCommentListView.setLoading(this.view, false);
				WeShopCommentListView.showMessage(this.view, WeShopCommentListView.getActivity(this.view),
						page.status.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A thrown exception clears the loading flag like the failure branch and shows the
			// exception's message.
			WeShopCommentListView.setLoading(this.view, false);
			WeShopCommentListView.showMessage(this.view, WeShopCommentListView.getActivity(this.view),
					e.getMessage());
		}
	}
}
