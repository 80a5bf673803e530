/*
 * Web client for the image viewer that reports load errors as a long toast made of the web_error
 * text, a colon and the description given by the web view. Page finishing adds nothing beyond the
 * base WebViewClient.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2414455.ImageViewerActivity;
import cn.ralrotra.client2414455.R;

public final class ViewerWebClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ViewerWebClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, activity.getString(R.string.web_error) + ": " + description, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
