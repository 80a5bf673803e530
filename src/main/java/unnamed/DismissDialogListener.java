/*
 * Button listener that only closes the dialog it belongs to. The around view argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeShopAroundView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(WeShopAroundView paramWeShopAroundView) {
    }

    public final void onClick(DialogInterface dialogInterface, int paramInt) {
        dialogInterface.dismiss();
    }
}
