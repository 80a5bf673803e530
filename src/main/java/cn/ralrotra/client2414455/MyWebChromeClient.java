package cn.ralrotra.client2414455;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's chrome client of a web view: a page's dialogs and file choosers. The file choosers
 * come in the three forms older web views call; a page's client answers them. The web views of
 * SDK 21 and later ask through onShowFileChooser, which hands its callback to the one-argument
 * form and the chosen file (or none) back as an array.
 */
public class MyWebChromeClient extends WebChromeClient {

    public MyWebChromeClient(WebChromeClient chromeClient) {
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // Wraps the one chosen Uri in a one-element array and passes null through, so the web view
        // learns that nothing was chosen.
        openFileChooser(value -> callback.onReceiveValue(value == null ? null : new Uri[] { (Uri) value }));
        // True tells the web view that this client owns the callback and will answer it.
        return true;
    }

    public void openFileChooser(ValueCallback uploadMsg) {
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
    }
}
