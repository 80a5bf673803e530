package cn.ralrotra.client2414455;

/**
 * The HTML page's bridge to the app, added to its web view as "zhuievent".
 */
public class JavascriptInterface {

    private final HtmlModeActivity activity;

    public JavascriptInterface(HtmlModeActivity activity) {
        this.activity = activity;
    }

    /** The page names what the share button sends: zhuievent.setShareText("..."). */
    @android.webkit.JavascriptInterface
    public void setShareText(String text) {
        // This runs on the web view's bridge thread, not the main thread, and only stores the
        // text.
        activity.text = text;
    }
}
