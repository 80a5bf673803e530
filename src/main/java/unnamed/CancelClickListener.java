package unnamed;

import android.content.DialogInterface;

/** The exit confirm's No: the HTML page stays. */
final class CancelClickListener implements DialogInterface.OnClickListener {

    /**
     * The owner is not kept; dismissing is all No does.
     */
    CancelClickListener(HtmlBackTouchListener owner) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
