package unnamed;

import android.view.View;

/** The HTML page's refresh button: loads the page again. */
final class HtmlRefreshClickListener implements View.OnClickListener {

    final HtmlModeSetupTask task;

    HtmlRefreshClickListener(HtmlModeSetupTask task) {
        this.task = task;
    }

    public void onClick(View v) {
        // Reloads the web view's current page, which may differ from the activity's url.
        task.activity.activity.webView.reload();
    }
}
