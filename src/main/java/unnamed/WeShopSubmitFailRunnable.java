/*
 * Posted when the order-finish request returns an unsuccessful status; it shows that status's
 * message through the evaluation view on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopEvaluationView;

final class WeShopSubmitFailRunnable implements Runnable {
	private WeShopSubmitTask task;
	private ApiResult status;

	WeShopSubmitFailRunnable(final WeShopSubmitTask task,
			final ApiResult status) {
		super();

		this.task = task;
		this.status = status;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.task.listener.view,
				WeShopEvaluationView.getActivity(this.task.listener.view), this.status.message);
	}
}
