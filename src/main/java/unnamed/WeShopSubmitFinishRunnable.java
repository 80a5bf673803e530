/*
 * Posted after a comment post succeeds: it shows evaluation_done, sets result code 222 on the
 * activity and finishes it, which sets it apart from the order-finish path's 60235.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopEvaluationView;

final class WeShopSubmitFinishRunnable implements Runnable {
	private WeShopSubmitTask task;

	WeShopSubmitFinishRunnable(final WeShopSubmitTask task) {
		super();

		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.view),
				R.string.evaluation_done, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(this.task.listener.view).setResult(222);
		WeShopEvaluationView.getActivity(this.task.listener.view).finish();
	}
}
