package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.MyWebChromeClient;

/**
 * Closes a page's alert.
 */
public final class JsAlertNegativeListener implements DialogInterface.OnClickListener {

    /**
     * The client is not kept; any instance dismisses whichever dialog it is attached to.
     */
    public JsAlertNegativeListener(MyWebChromeClient client) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
