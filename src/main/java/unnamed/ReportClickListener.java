package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

/**
 * When the network is available, shows the progress dialog and sends an approval on a new thread.
 */
final class ReportClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final WeShopCommentHolder holder;

	ReportClickListener(CommentAdapter adapter, CommentItem comment,
			WeShopCommentHolder holder) {
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// The dialog shows only when the approval task runs, which dismisses it.
		if (AppUtil.isNetworkAvailable(this.adapter.activity)) {
			WeShopCommentListView.getProgressDialog(this.adapter.listView).show();
			new Thread(
					new CommentApprovalTask(this)).start();
		}
	}
}
