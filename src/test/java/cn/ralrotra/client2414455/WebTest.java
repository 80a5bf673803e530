package cn.ralrotra.client2414455;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import java.security.Permission;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The web items (10 with action id 20): the web shell with its start-up ad, and the full-screen HTML page. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * getLastLoadedUrl must equal this string exactly, port included.
     */
    private static final String TEA = "http://localhost:8631/web/page/tea";
    /**
     * Set by open(), so that the exit test can check that home finishes too.
     */
    private main home;

    @Before
    public void server() throws Exception {
        // A fresh server, so pages collected by one test are not collected for the next.
        ShopTestSupport.stopServer();
        // The new server starts on the same port, from the app's setting.
        ShopTestSupport.startServer();
    }

    /** The screen of the web item of that name as the app opens it: home, the news page's "More" menu, the item. */
    private Intent open(String name) throws Exception {
        home = ShopTestSupport.home();
        ((GridView) home.findViewById(R.id.home_grid)).getChildAt(0).performClick();
        BaseActivity news = ShopTestSupport.startedBase(home);
        WebView web = news.findViewById(R.id.cwebView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1");
        ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        int item = 0;
        // A name that no item has ends in an ArrayIndexOutOfBoundsException.
        while (!name.equals(shadowOf(menu).getItems()[item].toString())) {
            item++;
        }
        shadowOf(menu).clickOnItem(item);
        // The item's screen is started from the news page, not from home.
        return ShopTestSupport.started(news);
    }

    private static PhoneGap shell(Intent intent) {
        // Fails early if the item opened some other screen.
        assertEquals(PhoneGap.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
    }

    private static WebView pageOf(PhoneGap shell) throws InterruptedException {
        // The root layout exists only some time after setup; the web view is its first child.
        ShopTestSupport.waitFor(() -> PhoneGap.getRootLayout(shell) != null);
        WebView web = (WebView) PhoneGap.getRootLayout(shell).getChildAt(0);
        // Waits for the page's own URL, not only for the web view.
        ShopTestSupport.waitFor(() -> TEA.equals(shadowOf(web).getLastLoadedUrl()));
        return web;
    }

    private HtmlModeActivity htmlPage() throws Exception {
        Intent intent = open("Tea tips full screen");
        assertEquals(HtmlModeActivity.class.getName(), intent.getComponent().getClassName());
        HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
        // The web view is made after setup, so the field starts out null.
        ShopTestSupport.waitFor(() -> page.webView != null);
        assertEquals(TEA, shadowOf(page.webView).getLastLoadedUrl());
        return page;
    }

    private static void touch(View view, int action, float y) {
        // The event time is now; the looper is then idled, so work that the touch posted runs
        // before the assertions.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAdsClickLaunchesItsActionThenThePageLoads() throws Exception {
        PhoneGap shell = shell(open("Tea tips"));
        // The ad counts as shown only once its image has loaded.
        ShopTestSupport.waitFor(() -> PhoneGap.shouldShowAd(shell) && shell.adImage.getDrawable() != null);
        shell.adImage.performClick();
        assertEquals(MyCouponActivity.class.getName(), ShopTestSupport.started(shell).getComponent().getClassName());
        pageOf(shell);
        // After the click the ad is hidden and the page has loaded.
        assertEquals(View.GONE, shell.adLayout.getVisibility());
    }

    @Test
    public void theAdGoesByItsTimerAndNotAgainWithinItsInterval() throws Exception {
        Intent intent = open("Tea tips");
        PhoneGap first = shell(intent);
        // The shell stores when the ad popped up in the "login" preferences; an empty value means
        // not yet.
        ShopTestSupport.waitFor(() -> !first.getSharedPreferences("login", 0).getString("LastAdvPopupDate", "").equals(""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, first.adLayout.getVisibility());
        // 3000 ms of fake clock lets the ad's timer run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        pageOf(first);
        assertEquals(View.GONE, first.adLayout.getVisibility());
        // A second shell with the same intent, within the interval, never builds an ad layout.
        PhoneGap again = shell(intent);
        pageOf(again);
        assertNull(again.adLayout);
    }

    @Test
    public void aTouchTakesTheAdAway() throws Exception {
        PhoneGap shell = shell(open("Tea tips"));
        ShopTestSupport.waitFor(() -> PhoneGap.shouldShowAd(shell));
        // An ACTION_DOWN on the ad is enough to dismiss it.
        touch(shell.adLayout, MotionEvent.ACTION_DOWN, 100);
        pageOf(shell);
        assertEquals(View.GONE, shell.adLayout.getVisibility());
    }

    @Test
    public void withoutTheServerThePageLoadsWithoutAd() throws Exception {
        Intent intent = open("Tea tips");
        // Stopped after the menu has opened and before the shell asks for its ad config.
        ShopTestSupport.stopServer();
        PhoneGap shell = shell(intent);
        pageOf(shell);
        // Without the config, no ad layout is made, yet the page still loads.
        assertNull(shell.adConfig);
        assertNull(shell.adLayout);
    }

    @Test
    public void theHtmlPagesToolbarSharesCollectsRefreshesAndGoesBackAndForward() throws Exception {
        HtmlModeActivity page = htmlPage();
        // The page names its share text through the bridge.
        ((JavascriptInterface) shadowOf(page.webView).getJavascriptInterface("zhuievent")).setShareText("Tea tips from the Tea House");
        page.findViewById(R.id.htmlshareBtn).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Tea tips from the Tea House", share.getStringExtra("Title"));
        page.findViewById(R.id.htmlcollectBtn).performClick();
        ShopTestSupport.waitFor(() -> "Collected.".equals(ShadowToast.getTextOfLatestToast()));
        // A second collect of the same page gets the already-collected toast.
        page.findViewById(R.id.htmlcollectBtn).performClick();
        ShopTestSupport.waitFor(() -> "This page is collected already.".equals(ShadowToast.getTextOfLatestToast()));
        page.findViewById(R.id.htmlrefreshBtn).performClick();
        assertEquals(1, shadowOf(page.webView).getReloadInvocations());
        // A link followed, then back (by a key) and forward again.
        shadowOf(page.webView).pushEntryToHistory(TEA);
        // Two entries, so that the web view can go back once and then forward.
        shadowOf(page.webView).pushEntryToHistory(TEA + "#brewing");
        page.findViewById(R.id.htmlbackBtn).performClick();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        page.findViewById(R.id.htmlforwardBtn).performClick();
        assertEquals(1, shadowOf(page.webView).getGoForwardInvocations());
    }

    @Test
    public void dragMovesTheBarsATapCollapsesThemAndTheFileChooserAnswersThePage() throws Exception {
        HtmlModeActivity page = htmlPage();
        View drag = page.findViewById(R.id.htmldragBtn);
        View top = HtmlModeActivity.getTopBar(page);
        // A drag of 100 pixels down moves the top bar along with the button.
        touch(drag, MotionEvent.ACTION_DOWN, 10);
        touch(drag, MotionEvent.ACTION_MOVE, 110);
        touch(drag, MotionEvent.ACTION_UP, 110);
        assertEquals(drag.getTop(), top.getTop());
        assertEquals(View.VISIBLE, top.getVisibility());
        // A down and an up with no move between them are a tap: the bars collapse and the restore
        // bar shows.
        touch(drag, MotionEvent.ACTION_DOWN, 110);
        touch(drag, MotionEvent.ACTION_UP, 110);
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.VISIBLE, HtmlModeActivity.getRestoreBar(page).getVisibility());
        // A touch on the page brings back the bottom bar.
        touch(page.webView, MotionEvent.ACTION_DOWN, 300);
        assertEquals(View.VISIBLE, HtmlModeActivity.getBottomBar(page).getVisibility());

        Uri[] chosen = new Uri[1];
        ((MyWebChromeClient) shadowOf(page.webView).getWebChromeClient()).openFileChooser(value -> chosen[0] = (Uri) value, "image/*", "");
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The data Uri of the result reaches the callback unchanged.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        assertEquals(Uri.parse("content://media/7"), chosen[0]);
        // Web views of SDK 21 and later ask through onShowFileChooser.
        Uri[][] files = new Uri[1][];
        // This callback takes an array; the one picked Uri is its first element.
        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, value -> files[0] = value, null);
        chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/8")));
        assertEquals(Uri.parse("content://media/8"), files[0][0]);
    }

    @Test
    public void aTapOnTheDragButtonThroughTheWindowCollapsesTheBars() throws Exception {
        HtmlModeActivity page = htmlPage();
        // Window coordinates, so the tap goes through the decor view as a real one would; the
        // 20-pixel offset lands inside the button.
        int[] at = new int[2];
        page.findViewById(R.id.htmldragBtn).getLocationInWindow(at);
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
            page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, at[0] + 20, at[1] + 20, 0));
        }
        assertEquals(View.GONE, HtmlModeActivity.getTopBar(page).getVisibility());
        assertEquals(View.VISIBLE, HtmlModeActivity.getRestoreBar(page).getVisibility());
    }

    @Test
    public void theHintIconLaunchesItsAction() throws Exception {
        HtmlModeActivity page = htmlPage();
        ShopTestSupport.waitFor(() -> HtmlModeActivity.getHintView(page).getDrawable() != null);
        HtmlModeActivity.getHintView(page).performClick();
        assertEquals(MyCouponActivity.class.getName(), ShopTestSupport.started(page).getComponent().getClassName());
        assertEquals(View.GONE, HtmlModeActivity.getHintView(page).getVisibility());
    }

    @Test
    public void theExitConfirmEndsTheApp() throws Exception {
        HtmlModeActivity page = htmlPage();
        View back = page.findViewById(R.id.htmlbackBtn);
        touch(back, MotionEvent.ACTION_DOWN, 400);
        touch(back, MotionEvent.ACTION_UP, 400);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit the app?", shadowOf(confirm).getMessage().toString());
        // The listener's System.exit is stopped here, so that the tests go on.
        int[] exit = { -1 };
        // Kept so it can be put back in finally; otherwise the stub would stay in place for later
        // tests.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed, so only the exit is stopped.
            public void checkPermission(Permission permission) {
            }

            public void checkExit(int status) {
                exit[0] = status;
                // The status is saved first, then the throw stops the exit.
                throw new SecurityException();
            }
        });
        try {
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The exit may run in posted work, so the looper is idled inside the try.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException e) {
            // the exit
        } finally {
            System.setSecurityManager(before);
        }
        // 0 is the status given to System.exit; -1 would mean that it never ran.
        assertEquals(0, exit[0]);
        assertTrue(page.isFinishing());
        // Home, where the chain began, finishes too.
        assertTrue(home.isFinishing());
    }
}
