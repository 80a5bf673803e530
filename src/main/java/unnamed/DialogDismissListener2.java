/*
 * Click listener that dismisses the dialog given at construction; the view argument is accepted
 * but not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client2414455.view.WeShopOrderSubmitView;

public final class DialogDismissListener2 implements View.OnClickListener {
	
	private Dialog dialog;
	
	public DialogDismissListener2(WeShopOrderSubmitView view, Dialog d) {
		dialog = d;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
