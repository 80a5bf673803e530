package unnamed;

import android.content.DialogInterface;

/** Declines the pay plugin's install; the pay types stay for another choice. */
final class CancelInstallListener implements DialogInterface.OnClickListener {

    /**
     * The task is not kept; closing the dialog leaves the pay choice open.
     */
    CancelInstallListener(OrderPayTask task) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
