package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** A download from the HTML page goes to the app that opens its address. */
final class HtmlDownloadListener implements DownloadListener {

    private final HtmlModeSetupTask task;

    HtmlDownloadListener(HtmlModeSetupTask task) {
        this.task = task;
    }

    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The page never downloads anything itself; the address goes to whichever app takes
        // ACTION_VIEW, and the other arguments are ignored.
        task.activity.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
