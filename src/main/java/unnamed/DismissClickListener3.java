/*
 * Dialog button listener that dismisses the clicked dialog whichever button was pressed; the view
 * argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeShopOrderSubmitView;

public final class DismissClickListener3 implements android.content.DialogInterface.OnClickListener {
	
	public DismissClickListener3(WeShopOrderSubmitView view) {
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
