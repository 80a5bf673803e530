/*
 * Retry button of the load-error dialog. It shows the page's progress dialog again and starts the
 * page's stored load task on a new thread, so the whole detail load repeats.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.CommodityDetailPageView;

final class DialogRetryListener implements android.content.DialogInterface.OnClickListener
{
	private LoadErrorDialog dialog;

	DialogRetryListener(LoadErrorDialog loaderrordialog)
	{
        this.dialog = loaderrordialog;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		CommodityDetailPageView.getProgressDialog(this.dialog.task.pageView).show();
		(new Thread(CommodityDetailPageView.getLoadTask(this.dialog.task.pageView))).start();
	}
}
