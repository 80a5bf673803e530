package cn.ralrotra.client2414455;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdConfig;
import unnamed.AdFadeOutRunnable;
import unnamed.DialogHelper;
import unnamed.PrefsStore;
import unnamed.StartupRunnable;

/**
 * The web shell: the start-up ad of the server's ad settings, at most once an interval, then the
 * page given as "url" in a web view. StartupRunnable runs the steps; the latches hold it until
 * the ad is laid out and until it is gone.
 */
public class PhoneGap extends Activity {

    private static CountDownLatch initLatch;
    private static CountDownLatch adLatch;

    public final Handler handler = new Handler();
    public LinearLayout adLayout;
    public ImageView adImage;
    /** The ad settings; null when the server gave none. */
    public AdConfig adConfig;
    private PrefsStore prefsStore;
    private boolean adShown;
    private FrameLayout rootLayout;
    private WebView webView;
    private AdFadeOutRunnable hideAdRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresh latches on each create, each counted down once. They are static so helpers can
        // reach them without the activity.
        initLatch = new CountDownLatch(1);
        adLatch = new CountDownLatch(1);
        hideAdRunnable = new AdFadeOutRunnable(this);
        // The ad settings load off the main thread. StartupRunnable then runs on this same worker,
        // whether or not the load worked.
        new Thread(new Runnable() {
            public void run() {
                try {
                    AdConfig config = DialogHelper.loadAdConfig(PhoneGap.this);
                    // Only a successful answer is kept. On a failure or a thrown error adConfig
                    // stays null and start-up goes on without an ad.
                    if (config.status.success) {
                        adConfig = config;
                    }
                } catch (Exception e) {
                    DialogHelper.logError("PhoneGap", "ad settings", e);
                }
                // Runs after a failed load too, so the page still opens.
                new StartupRunnable(PhoneGap.this).run();
            }
        }).start();
    }

    /** Counted down once the ad is laid out, or when there is none. */
    public static CountDownLatch getInitLatch() {
        return initLatch;
    }

    /** Counted down once the ad is gone, or when there is none. */
    public static CountDownLatch getAdLatch() {
        return adLatch;
    }

    /** The one runnable that fades the ad out, so that its timer can be taken back. */
    public static Runnable getHideAdRunnable(PhoneGap activity) {
        return activity.hideAdRunnable;
    }

    public static PrefsStore getPrefsStore(PhoneGap activity) {
        return activity.prefsStore;
    }

    public static void setPrefsStore(PhoneGap activity, PrefsStore store) {
        activity.prefsStore = store;
    }

    /** Whether the ad's image came and shows. */
    public static boolean shouldShowAd(PhoneGap activity) {
        return activity.adShown;
    }

    public static void setAdShown(PhoneGap activity, boolean shown) {
        activity.adShown = shown;
    }

    /** The screen: the web view, over which the ad lies while it shows. */
    public static View createContentView(PhoneGap activity) {
        // The web view is added first; children added later draw over it, which is how the ad lies
        // on top of the page.
        activity.rootLayout = new FrameLayout(activity);
        activity.webView = new WebView(activity);
        activity.rootLayout.addView(activity.webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return activity.rootLayout;
    }

    public static ViewGroup getRootLayout(PhoneGap activity) {
        return activity.rootLayout;
    }

    /** Sets the web view up; the screen is made here when no ad made it, and an ad whose image never came goes. */
    public static void initWebView(PhoneGap activity) {
        // A null rootLayout means no ad built the screen, so it is made here.
        if (activity.rootLayout == null) {
            activity.setContentView(createContentView(activity));
        }
        // An ad layout whose image never came is hidden so it does not cover the page.
        if (activity.adLayout != null && !activity.adShown) {
            activity.adLayout.setVisibility(View.GONE);
        }
        activity.webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links load inside this web view instead of going to a browser.
        activity.webView.setWebViewClient(new WebViewClient());
    }

    public static void loadUrl(PhoneGap activity, String url) {
        // Call only after initWebView, since webView is null until createContentView runs.
        activity.webView.loadUrl(url);
    }
}
