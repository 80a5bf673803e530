/*
 * Dismisses the dialog on any button press; the page passed to the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeShopOrderDetailPage;

public final class DismissDialogListener3 implements android.content.DialogInterface.OnClickListener {
	
	public DismissDialogListener3(WeShopOrderDetailPage page) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
