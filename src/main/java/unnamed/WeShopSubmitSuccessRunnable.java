/*
 * Posted by WeShopSubmitTask when the comment post's status is not successful; it shows that
 * status's message through the evaluation view on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopEvaluationView;

final class WeShopSubmitSuccessRunnable implements Runnable {
	private WeShopSubmitTask task;
	private PageDataHolder result;

	WeShopSubmitSuccessRunnable(final WeShopSubmitTask task,
			final PageDataHolder result) {
		super();

		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.task.listener.view,
				WeShopEvaluationView.getActivity(this.task.listener.view), this.result.status.message);
	}
}
