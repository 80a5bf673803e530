/*
 * Posted to the evaluation view's handler when submission throws; it shows the exception's message
 * on the handler's thread through the view's message helper.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopEvaluationView;

final class WeShopSubmitErrorRunnable implements Runnable {
	private WeShopSubmitTask task;
	private Exception error;

	WeShopSubmitErrorRunnable(final WeShopSubmitTask task,
			final Exception error) {
		super();

		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.task.listener.view,
				WeShopEvaluationView.getActivity(this.task.listener.view), this.error.getMessage());
	}
}
