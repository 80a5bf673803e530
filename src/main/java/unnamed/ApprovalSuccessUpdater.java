package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopCommentListView;

/**
 * Increments the approval count locally instead of reloading, then updates the label captured in
 * the holder.
 */
final class ApprovalSuccessUpdater implements Runnable {
	private CommentApprovalTask task;
	private ApiResult result;

	ApprovalSuccessUpdater(CommentApprovalTask task, ApiResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.task.owner.adapter.listView)
				.dismiss();
		CommentItem comment = this.task.owner.comment;
		comment.approvalCount = (1 + comment.approvalCount);
		// The captured holder may have been recycled for another row by now, so the adapter binds
		// the shown rows again, each from its own comment.
		this.task.owner.holder.approvalView.setText(this.task.owner.adapter.activity
				.getResources().getString(R.string.comment_approval)
				+ " " + this.task.owner.comment.approvalCount);
		this.task.owner.adapter.notifyDataSetChanged();
		Toast.makeText(this.task.owner.adapter.listView.getContext(),
				this.result.message, Toast.LENGTH_SHORT).show();
	}
}
