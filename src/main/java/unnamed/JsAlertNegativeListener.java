package unnamed;

import android.content.DialogInterface;

/**
 * Closes a page's alert.
 */
public final class JsAlertNegativeListener implements DialogInterface.OnClickListener {

    public JsAlertNegativeListener(JsAlertChromeClient client) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
