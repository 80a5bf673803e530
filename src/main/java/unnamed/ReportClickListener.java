package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

/**
 * Shows the progress dialog, then sends an approval on a new thread when the network is available.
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
		WeShopCommentListView.getProgressDialog(this.adapter.listView).show();
		// Without a network the dialog is shown but no task will ever dismiss it.
		if (AppUtil.isNetworkAvailable((Context) this.adapter.activity))
			new Thread(
					new CommentApprovalTask(this)).start();
	}
}
