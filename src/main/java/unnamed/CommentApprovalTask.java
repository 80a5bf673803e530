/*
 * Sends one approval for the comment held by the clicked ReportClickListener and reports back
 * through the list view's UI handler. A success status posts the updater that raises the count, a
 * failure status posts the toast updater, and any exception posts the updater that only dismisses
 * the dialog.
 */
package unnamed;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopCommentListView;

final class CommentApprovalTask implements Runnable {
	final ReportClickListener owner;

	CommentApprovalTask(ReportClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = this.owner.adapter.activity;
			long commentId = this.owner.comment.commentId;
			// For commentId 42 this gives the base URL, then "/weshop/item/WsCommentApproval.",
			// the page extension, "?commentId=42", and then the common parameters.
			String url = ServerConfig
					.getBaseUrl(activity, "")
					+ "/weshop/item/WsCommentApproval."
					+ ServerConfig.pageExtension
					+ "?" + "commentId" + "=" + commentId + ServerConfig.getCommonParams(activity);
			ApiResult result = new ApiResult(HttpClient.request(activity, url, 0, true,
					false).getJsonValue("StatusInfo"));
			if (result.success)
				WeShopCommentListView.getUiHandler(this.owner.adapter.listView).post(
						new ApprovalSuccessUpdater(this, result));
			else
				WeShopCommentListView.getUiHandler(this.owner.adapter.listView).post(
						new ApprovalFailureUpdater(this, result));
		} catch (Exception e) {
			// Every exception, whether from the network or from parsing, ends here, so the
			// progress dialog shown on click is still dismissed.
			e.printStackTrace();
			WeShopCommentListView.getUiHandler(this.owner.adapter.listView).post(
					new ApprovalErrorUpdater(this));
		}
	}
}
