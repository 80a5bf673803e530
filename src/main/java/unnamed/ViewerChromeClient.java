/*
 * Forwards the web view's loading progress to the viewer activity's window progress; the page
 * reports 0 to 100 while Activity.setProgress expects 0 to 10000, so 45 becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2414455.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ViewerChromeClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        activity.setProgress(newProgress * 100);
    }
}
