/*
 * Dialog button listener that only dismisses the dialog; the constructor's list view argument is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

public final class DismissDialogListener2 implements
		DialogInterface.OnClickListener {
	public DismissDialogListener2(WeShopCommentListView listView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
