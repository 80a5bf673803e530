/*
 * Sends the evaluation on a worker thread and reports the outcome through runnables posted to the
 * evaluation view's handler, so all UI work happens on that handler's thread. If the action item
 * is a comment, the evaluation goes through DialogHelper.postComment; otherwise the WsOrderFinish
 * endpoint is called with the order parameters, the message and the picture ids. Unsuccessful
 * statuses, successful ones and exceptions each map to their own runnable.
 */
package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class WeShopSubmitTask implements Runnable {
	final WeShopSubmitClickListener listener;
	private String picIds;

	WeShopSubmitTask(final WeShopSubmitClickListener listener,
			final String picIds) {
		super();

		this.listener = listener;
		this.picIds = picIds;
	}

	@Override
	public final void run() {
		try {
			String message = WeShopEvaluationView.getCommentInput(this.listener.view).getText()
					.toString();
			// An empty message with pictures is replaced by evaluation_default; with no message
			// and no pictures, the empty message is sent as it is.
			if (message.equals("") && !this.picIds.equals("")) {
				message = WeShopEvaluationView.getActivity(this.listener.view)
						.getString(R.string.evaluation_default);
			}

			PageDataHolder result;
			if (this.listener.actionItem.isComment) {
				result = DialogHelper.postComment(
						WeShopEvaluationView.getActivity(this.listener.view), 0L, message, 0L, 0L, 0L,
						this.picIds, WeShopEvaluationView.getOrderParams(this.listener.view));
				if (!result.status.success) {
					WeShopEvaluationView.getHandler(this.listener.view).post(
							new WeShopSubmitSuccessRunnable(this, result));
				} else {
					WeShopEvaluationView.getHandler(this.listener.view).post(
							new WeShopSubmitFinishRunnable(this));
				}
			} else {
				String orderParams = WeShopEvaluationView.getOrderParams(this.listener.view);
				// The message and picture ids are URL-encoded, but the order parameters are
				// appended in the form the view already built; the StatusInfo value of the JSON
				// reply becomes the status.
				ApiResult status = new ApiResult(
						HttpClient
								.request(WeShopEvaluationView.getActivity(this.listener.view),
										ServerConfig.getBaseUrl(
												WeShopEvaluationView.getActivity(this.listener.view),
												"")
												+ "/weshop/order/WsOrderFinish."
												+ ServerConfig.pageExtension
												+ "?"
												+ orderParams
												+ "&msg="
												+ URLEncoder.encode(message)
												+ "&PicIds="
												+ URLEncoder.encode(this.picIds)
												+ ServerConfig
														.getCommonParams(WeShopEvaluationView
																.getActivity(this.listener.view)),
										0, true, false).getJsonValue("StatusInfo"));
				if (!status.success) {
					WeShopEvaluationView.getHandler(this.listener.view).post(
							new WeShopSubmitFailRunnable(this, status));
				} else {
					WeShopEvaluationView.getHandler(this.listener.view).post(
							new WeShopSubmitDoneRunnable(this));
				}
			}
		} catch (Exception ex) {
			// Any exception thrown on the way, including request and parsing errors, is reported
			// by posting its message.
			WeShopEvaluationView.getHandler(this.listener.view).post(
					new WeShopSubmitErrorRunnable(this, ex));
		}
	}
}
