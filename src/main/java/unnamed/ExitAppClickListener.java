/*
 * Dialog button handler that sets RESULT_OK on the activity reached through the owning
 * HtmlRefreshClickListener. It then calls exitAll on the application instance and ends the process
 * with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2414455.MyApplication;

final class ExitAppClickListener implements DialogInterface.OnClickListener {

	private HtmlRefreshClickListener owner;

	ExitAppClickListener(HtmlRefreshClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		owner.task.activity.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitAll();
		System.exit(0);
	}
}
