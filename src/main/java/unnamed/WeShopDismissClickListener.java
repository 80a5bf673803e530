/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the evaluation view
 * passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeShopEvaluationView;

public final class WeShopDismissClickListener implements
		DialogInterface.OnClickListener {
	public WeShopDismissClickListener(final WeShopEvaluationView view) {
		super();
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
