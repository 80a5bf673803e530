/*
 * Runs on the page's handler after HtmlLoadTask throws. It shows the exception message in a dialog
 * whose retry button restarts loading and whose close button finishes the activity; both buttons
 * reach the page through the task field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.CommodityDetailPageView;

final class LoadErrorDialog implements java.lang.Runnable
{
	final HtmlLoadTask task;
	private Exception error;
	
	LoadErrorDialog(final HtmlLoadTask task, Exception exception)
	{
		this.task = task;
		this.error = exception;
	}

	@Override
	public final void run()
	{
		try {
			(new AlertDialog.Builder(CommodityDetailPageView.getActivity(task.pageView))).setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_title).setMessage(error.getMessage()).setPositiveButton(R.string.dialog_retry, new DialogRetryListener(this)).setNegativeButton(R.string.dialog_close, new DialogExitListener(this)).show();
		}
		catch (Exception exception1) {
			// A failure to show the dialog is only printed and does not propagate.
			exception1.printStackTrace();
		}
	}
}
