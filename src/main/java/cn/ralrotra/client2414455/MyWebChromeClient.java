package cn.ralrotra.client2414455;

import android.webkit.WebChromeClient;

/**
 * The app's chrome client of a web view: a page's dialogs and file choosers.
 */
public class MyWebChromeClient extends WebChromeClient {

    public MyWebChromeClient(WebChromeClient chromeClient) {
    }
}
