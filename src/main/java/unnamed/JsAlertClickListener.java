package unnamed;

import android.content.DialogInterface;

/** Closes the HTML page's script alert. */
final class JsAlertClickListener implements DialogInterface.OnClickListener {

    JsAlertClickListener(HtmlWebChromeClient owner) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
