/*
 * Queries logistics data on a worker thread for the action chosen in the list, using the action's
 * parameter as the query argument. It then posts the result to the view's handler for display.
 */
package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopLogisticView;

final class LogisticQueryRunnable implements Runnable
{
	final LogisticSelectClickListener parent;

	LogisticQueryRunnable(LogisticSelectClickListener parent)
	{
		this.parent = parent;
	}

	public final void run()
	{
		try
		{
			LogisticResult result = DialogHelper.queryLogistic(WeShopLogisticView.getActivity(parent.logisticView), parent.action.actionParam);
			// The dialog is dismissed on both paths; a failed request shows that the server could
			// not be reached.
			WeShopLogisticView.getLoadingDialog(parent.logisticView).dismiss();
			WeShopLogisticView.getHandler(parent.logisticView).post(new LogisticPostRunnable(this, result));
		}
		catch (Exception e)
		{
			WeShopLogisticView.getLoadingDialog(parent.logisticView).dismiss();
			e.printStackTrace();
			// On an exception no result is posted; only the connection error is shown.
			ActionLauncher.showError(WeShopLogisticView.getActivity(parent.logisticView), WeShopLogisticView.getActivity(parent.logisticView).getString(R.string.error_connect_retry), null);
		}
	}
}
