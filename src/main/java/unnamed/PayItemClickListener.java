/*
 * Starts payment for the tapped option by pay type, creating an OrderPayTask with the activity's
 * order id and order id list. Type 1 runs only when the network checker reports a connection, and
 * it shows no dialog here. Types 2 to 4 first show a progress dialog, which OrderPayTask closes
 * through dismissProgressDialog. Types outside 1 to 5 do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client2414455.WeShopPayActivity;

final class PayItemClickListener implements View.OnClickListener {
	private PayItemAdapter adapter;
	private int position;

	PayItemClickListener(PayItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		switch (((PayItem) adapter.items.get(position)).type) {
		case 1:
			NetworkChecker netChecker = new NetworkChecker(adapter.activity);
			if (netChecker.isAvailable()) {
				OrderPayTask task = new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context,
						((PayItem) adapter.items.get(position)).type);
				task.execute();
			}
			break;
		case 2:
			// The dialog is stored on the activity so dismissProgressDialog can find and close it
			// later.
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(2131165265)));
			OrderPayTask task2 = new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context,
					((PayItem) adapter.items.get(position)).type);
			task2.execute();
			break;
		case 3:
			// Types 3 and 4 share the same message and flow; they differ only in the pay type sent
			// to the server.
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(2131165396)));
			OrderPayTask task3 = new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context,
					((PayItem) adapter.items.get(position)).type);
			task3.execute();
			break;
		case 4:
			WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(2131165396)));
			OrderPayTask task2_4 = new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context,
					((PayItem) adapter.items.get(position)).type);
			task2_4.execute();
			break;
		case 5:
			// A dialog from createProgressDialog is stored first. When isReadyToPay is true, a new
			// ProgressDialog replaces it in the stored field before the task starts; otherwise
			// promptPayment takes over.
			WeShopPayActivity.setProgressDialog(adapter.activity, WeShopPayActivity.createProgressDialog(adapter.activity, adapter.activity, adapter.activity.getString(2131165738)));
			boolean processed = WeShopPayActivity.isReadyToPay(adapter.activity);
			if (processed) {
				WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(2131165265)));
				OrderPayTask task5 = new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context,
						((PayItem) adapter.items.get(position)).type);
				task5.execute();
			} else {
				adapter.activity.promptPayment();
			}
			break;
		}
	}
}
