package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2414455.HtmlModeActivity;
import cn.ralrotra.client2414455.R;

/**
 * The HTML page's back button when no touch pressed it (keys, accessibility): the page before, or
 * at the first page the exit confirm. A touch has been handled by HtmlBackTouchListener already,
 * which leaves the button pressed or moved; the click that follows it does nothing.
 */
final class HtmlBackClickListener implements View.OnClickListener {

    final HtmlModeSetupTask task;

    HtmlBackClickListener(HtmlModeSetupTask task) {
        this.task = task;
    }

    public void onClick(View v) {
        HtmlModeActivity host = task.activity.activity;
        // Both flags are cleared before deciding, so the next click starts fresh whichever way
        // this one goes.
        boolean touched = HtmlModeActivity.isPressed(host) || HtmlModeActivity.isMoved(host);
        HtmlModeActivity.setPressed(host, false);
        HtmlModeActivity.setMoved(host, false);
        // The touch listener has already acted on this press; handling it here too would act
        // twice.
        if (touched) {
            return;
        }
        if (host.webView.canGoBack()) {
            host.webView.goBack();
        } else {
            // Nothing is left to go back to, so the dialog asks before leaving; cancel only closes
            // it.
            new AlertDialog.Builder(host).setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_title).setMessage(R.string.exit_app_confirm)
                    .setPositiveButton(R.string.dialog_ok, new ExitAppClickListenerB(this)).setNegativeButton(R.string.dialog_cancel, null).show();
        }
    }
}
