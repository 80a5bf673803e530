package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.HtmlModeActivity;
import cn.ralrotra.client2414455.R;

/** The HTML page's collect button: adds the page to the collected pages on the server and tells how it went. */
final class HtmlCollectClickListener implements View.OnClickListener {

    private final HtmlModeSetupTask task;

    HtmlCollectClickListener(HtmlModeSetupTask task) {
        this.task = task;
    }

    public void onClick(View v) {
        final HtmlModeActivity activity = task.activity.activity;
        // Before the web view has a url or title, the activity's url stands in for both.
        final String url = activity.webView.getUrl() != null ? activity.webView.getUrl() : activity.url;
        final String title = activity.webView.getTitle() != null ? activity.webView.getTitle() : url;
        // The request runs off the UI thread; any exception shows the retry message instead of the
        // server's.
        new Thread(new Runnable() {
            public void run() {
                try {
                    DialogHelper.showToast(activity, DialogHelper.collectPage(activity, url, title).message);
                } catch (Exception e) {
                    DialogHelper.showToast(activity, activity.getString(R.string.error_connect_retry));
                }
            }
        }).start();
    }
}
