/*
 * Shows the evaluation_no_cover message on the evaluation view; WeShopAddPicClickListener posts it
 * to the view's handler when no cover is available.
 */
package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopEvaluationView;

final class WeShopAddPicRunnable implements Runnable {
	private WeShopAddPicClickListener listener;

	WeShopAddPicRunnable(final WeShopAddPicClickListener listener) {
		super();

		this.listener = listener;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.listener.view,
				WeShopEvaluationView.getActivity(this.listener.view), WeShopEvaluationView.getActivity(this.listener.view)
						.getString(R.string.evaluation_no_cover));
	}
}
