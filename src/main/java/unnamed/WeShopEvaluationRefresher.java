/*
 * DetailCallback that, when called, reloads the evaluation view's order from the order info the
 * view already holds.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopEvaluationView;

public final class WeShopEvaluationRefresher implements
		DetailCallback {
	private WeShopEvaluationView view;

	public WeShopEvaluationRefresher(final WeShopEvaluationView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onComplete() {
		WeShopEvaluationView.loadOrder(this.view, WeShopEvaluationView.getOrderInfo(this.view));
	}
}
