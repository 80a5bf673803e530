/*
 * Dialog button handler that only closes the dialog it belongs to; the activity passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.WeShopPayActivity;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
	public DismissClickListener2(WeShopPayActivity activity) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
