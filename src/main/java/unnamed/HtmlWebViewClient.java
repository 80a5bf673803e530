package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the HTML page's links in its web view; its images, held back while it loads, come when it is done. */
final class HtmlWebViewClient extends WebViewClient {

    private final HtmlModeSetupTask task;

    HtmlWebViewClient(HtmlModeSetupTask task) {
        this.task = task;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Images held back while loading are let through once the page finishes; this happens for
        // every finished page.
        task.activity.activity.webView.getSettings().setBlockNetworkImage(false);
    }
}
