/*
 * Runs on the UI handler after the approval request throws. It only dismisses the list view's
 * progress dialog and shows no message.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

final class ApprovalErrorUpdater implements Runnable {
	private CommentApprovalTask task;

	ApprovalErrorUpdater(CommentApprovalTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.task.owner.adapter.listView)
				.dismiss();
	}
}
