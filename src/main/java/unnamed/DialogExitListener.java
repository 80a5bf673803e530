/*
 * Closes the detail page's activity when the close button of the load-error dialog is chosen,
 * reaching the page through the dialog's HtmlLoadTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.CommodityDetailPageView;

final class DialogExitListener implements android.content.DialogInterface.OnClickListener
{
	private LoadErrorDialog dialog;

	DialogExitListener(LoadErrorDialog loaderrordialog)
	{
        this.dialog = loaderrordialog;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		CommodityDetailPageView.getActivity(dialog.task.pageView).finish();
	}
}
