/*
 * Starts a PayTask with the activity's params for the tapped option. Type 1 runs only when a
 * network connection is reported and shows no dialog here. Type 2 first shows a progress dialog,
 * which is stored on the activity. Any other type does nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client2414455.PaylistActivity;

final class PaylistClickListener implements View.OnClickListener {
	private PaylistAdapter adapter;
	private int position;

	PaylistClickListener(PaylistAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		switch (((PaylistItem) adapter.items.get(position)).type) {
		case 1:
			NetworkChecker netChecker = new NetworkChecker(adapter.activity);
			if (netChecker.isAvailable()) {
				PayTask task = new PayTask(adapter.activity, adapter.activity.params, adapter.context, ((PaylistItem) adapter.items.get(position)).type);
				task.execute();
			}
			break;
		case 2:
			PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(2131165265)));
			PayTask task2 = new PayTask(adapter.activity, adapter.activity.params, adapter.context, ((PaylistItem) adapter.items.get(position)).type);
			task2.execute();
			break;
		}
	}
}
