package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2414455.HtmlModeActivity;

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
        boolean touched = HtmlModeActivity.isPressed(host) || HtmlModeActivity.isMoved(host);
        HtmlModeActivity.setPressed(host, false);
        HtmlModeActivity.setMoved(host, false);
        if (touched) {
            return;
        }
        if (host.webView.canGoBack()) {
            host.webView.goBack();
        } else {
            new AlertDialog.Builder(host).setIcon(2130837672).setTitle(2131165224).setMessage(2131165375)
                    .setPositiveButton(2131165221, new ExitAppClickListenerB(this)).setNegativeButton(2131165222, null).show();
        }
    }
}
