package unnamed;

import android.content.Context;

import cn.ralrotra.client2414455.view.WeShopLogisticView;

/**
 * Queries logistic info off the UI thread and posts the result to the view's handler.
 */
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
			LogisticResult result = DialogHelper.queryLogistic((Context) WeShopLogisticView.getActivity(parent.logisticView), parent.action.actionParam);
			// The dialog is dismissed on both paths; on failure nothing is posted.
			WeShopLogisticView.getLoadingDialog(parent.logisticView).dismiss();
			WeShopLogisticView.getHandler(parent.logisticView).post(new LogisticPostRunnable(this, result));
		}
		catch (Exception e)
		{
			WeShopLogisticView.getLoadingDialog(parent.logisticView).dismiss();
			e.printStackTrace();
		}
	}
}
