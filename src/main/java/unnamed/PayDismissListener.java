/*
 * Dialog button listener that closes the dialog and ends PaylistActivity with its configured OK
 * result code; PayTask uses it for the close button after a failed payment check.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.PaylistActivity;

public final class PayDismissListener implements DialogInterface.OnClickListener {

    /** Activity instance. */
    private PaylistActivity activity;

    public PayDismissListener(PaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.setResult(activity.config.resultOk);
        this.activity.finish();
    }
}
