package cn.ralrotra.client2414455;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * The app's chrome client of a web view: a page's dialogs and file choosers. The file choosers
 * come in the three forms older web views call; a page's client answers them.
 */
public class MyWebChromeClient extends WebChromeClient {

    public MyWebChromeClient(WebChromeClient chromeClient) {
    }

    public void openFileChooser(ValueCallback uploadMsg) {
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
    }
}
