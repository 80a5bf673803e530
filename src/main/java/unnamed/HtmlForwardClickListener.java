package unnamed;

import android.view.View;

/** The HTML page's forward button: the next page of its history. */
final class HtmlForwardClickListener implements View.OnClickListener {

    private final HtmlModeSetupTask task;

    HtmlForwardClickListener(HtmlModeSetupTask task) {
        this.task = task;
    }

    public void onClick(View v) {
        // Unlike the back button, there is no check and no dialog here.
        task.activity.activity.webView.goForward();
    }
}
