/*
 * Positive button of the exit confirmation shown by HtmlBackTouchListener: it sets RESULT_OK on
 * the HTML-mode activity, calls exitAll on the application, then ends the process with
 * System.exit(0), so nothing after it runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2414455.MyApplication;

final class ExitDialogClickListener implements android.content.DialogInterface.OnClickListener {
    private HtmlBackTouchListener owner;

    ExitDialogClickListener(HtmlBackTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.owner.activity.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitAll();
        System.exit(0);
    }
}
