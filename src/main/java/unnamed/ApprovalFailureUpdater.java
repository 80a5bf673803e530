/*
 * Runs on the UI handler when the approval response reports failure. It dismisses the list view's
 * progress dialog, then shows the response's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

final class ApprovalFailureUpdater implements Runnable {
	private CommentApprovalTask task;
	private ApiResult result;

	ApprovalFailureUpdater(CommentApprovalTask task, ApiResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.task.owner.adapter.listView)
				.dismiss();
		Toast.makeText(this.task.owner.adapter.listView.getContext(),
				this.result.message, Toast.LENGTH_SHORT).show();
	}
}
