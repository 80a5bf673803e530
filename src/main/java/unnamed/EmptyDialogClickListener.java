/*
 * Dialog button listener whose click handler does nothing, so a click has no effect beyond what
 * the dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	public EmptyDialogClickListener(BaseActivity owner) {
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
