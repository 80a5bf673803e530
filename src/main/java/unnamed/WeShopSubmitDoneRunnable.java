/*
 * Posted after the order-finish request succeeds: it shows evaluation_done, sets result code 60235
 * on the activity and finishes it, so the caller can tell this outcome apart from the comment
 * path, which uses 222.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopEvaluationView;

final class WeShopSubmitDoneRunnable implements Runnable {
	private WeShopSubmitTask task;

	WeShopSubmitDoneRunnable(final WeShopSubmitTask task) {
		super();

		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.view),
				R.string.evaluation_done, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(this.task.listener.view).setResult(60235);
		WeShopEvaluationView.getActivity(this.task.listener.view).finish();
	}
}
