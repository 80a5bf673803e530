package cn.ralrotra.client2414455;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client2414455.view.ContentShowView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonNode;

/** The article reader (7) and the embedded browser (8). */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    private static final String ELSEWHERE = "http://localhost:8631/journal/tea.html";

    @Before
    public void server() throws Exception {
        // Not stopped between tests; the one test here that stops the server starts it again in
        // its finally block.
        ShopTestSupport.startServer();
    }

    /** The item of that name as the app opens it: home, the news page's "More" menu, the item. */
    private static BaseActivity open(String name) throws Exception {
        main home = ShopTestSupport.home();
        ((GridView) home.findViewById(R.id.home_grid)).getChildAt(0).performClick();
        BaseActivity news = ShopTestSupport.startedBase(home);
        WebView web = news.findViewById(R.id.cwebView);
        // The news page shows its "More" menu for the "actiongroup:1" link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1");
        AlertDialog menu = alertAfter(null);
        int item = 0;
        // Walks to the item with this title; an unknown name runs past the end and throws
        // ArrayIndexOutOfBoundsException.
        while (!name.equals(shadowOf(menu).getItems()[item].toString())) {
            item++;
        }
        shadowOf(menu).clickOnItem(item);
        return ShopTestSupport.startedBase(news);
    }

    /** The journal, once its first page shows. */
    private static BaseActivity journal() throws Exception {
        BaseActivity page = open("Tea journal");
        ShopTestSupport.waitFor(() -> html(page).contains("The first leaves"));
        return page;
    }

    private static String html(BaseActivity page) {
        WebView web = page.findViewById(R.id.content_web);
        // Empty until the reader has loaded any HTML.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static ContentShowView reader(BaseActivity page) {
        return (ContentShowView) BaseActivity.getContainer(page).getChildAt(0);
    }

    private static WebViewClient client(BaseActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.content_web)).getWebViewClient();
    }

    private static AlertDialog alertAfter(Dialog before) throws InterruptedException {
        // Skips the dialog given as before, so one already showing is not taken for the new one; a
        // ProgressDialog also counts as an AlertDialog and is ruled out.
        ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void touch(View view, int action, float x) {
        // Only x varies; y stays at 100, and the down and event times at 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
    }

    @Test
    public void articleShowsPageAfterPage() throws Exception {
        BaseActivity page = journal();
        assertEquals("Tea journal", ((TextView) page.findViewById(R.id.base_title)).getText().toString());
        // The first page alone lacks the second page's text; "reload:" appends the next page, so
        // both texts show afterwards.
        assertFalse(html(page).contains("eighty degrees"));
        client(page).shouldOverrideUrlLoading(page.findViewById(R.id.content_web), "reload:");
        ShopTestSupport.waitFor(() -> html(page).contains("eighty degrees"));
        assertTrue(html(page).contains("The first leaves"));
    }

    @Test
    public void backForwardAndRefreshGoThroughTheReadersHistory() throws Exception {
        BaseActivity page = journal();
        WebView web = page.findViewById(R.id.content_web);
        // Returning false lets the web view itself load a page outside the reader.
        assertFalse(client(page).shouldOverrideUrlLoading(web, ELSEWHERE));
        // The web view's visit of the page it loads.
        client(page).doUpdateVisitedHistory(web, ELSEWHERE, false);
        // Back leaves the visited page, after which the forward button takes its enabled drawable.
        page.findViewById(R.id.content_back).performClick();
        ShopTestSupport.waitFor(() -> R.drawable.content_forward
                == shadowOf(((ImageView) page.findViewById(R.id.content_forward)).getDrawable()).getCreatedFromResId());
        page.findViewById(R.id.content_forward).performClick();
        assertEquals(ELSEWHERE, shadowOf(web).getLastLoadedUrl());

        client(page).shouldOverrideUrlLoading(web, "reload:");
        ShopTestSupport.waitFor(() -> html(page).contains("eighty degrees"));
        // Refresh drops the appended pages and shows only the first page.
        page.findViewById(R.id.content_refresh).performClick();
        ShopTestSupport.waitFor(() -> !html(page).contains("eighty degrees") && html(page).contains("The first leaves"));
    }

    @Test
    public void toolbarGivesWayToTheFloatingBackAndASwipeOpensTheSideMenu() throws Exception {
        BaseActivity page = journal();
        WebView web = page.findViewById(R.id.content_web);
        // A touch on the page hides the toolbar in favour of the floating menu.
        touch(web, MotionEvent.ACTION_DOWN, 10);
        assertEquals(View.GONE, page.findViewById(R.id.content_toolbar).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.content_menu).getVisibility());
        // A swipe to the right over the page, which the web view lets go on its first move (the web
        // view has no size here, so it is handed the move itself).
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        touch(web, MotionEvent.ACTION_MOVE, 150);
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 100, 0));
        // base_cover shows once the side menu has opened.
        assertEquals(View.VISIBLE, page.findViewById(R.id.base_cover).getVisibility());

        // A tap on the back handle with no page before it closes the reader.
        View goback = page.findViewById(R.id.content_goback);
        touch(goback, MotionEvent.ACTION_DOWN, 5);
        touch(goback, MotionEvent.ACTION_UP, 5);
        assertTrue(page.isFinishing());
    }

    @Test
    public void optionsMenuKeepsItsChoicesAndShowsThem() throws Exception {
        BaseActivity page = journal();
        RoboMenu menu = new RoboMenu(page);
        assertTrue(page.onPrepareOptionsMenu(menu));
        // The item is looked up by position, so the menu's order is part of what is kept.
        assertEquals("Open in browser", menu.getItem(4).getTitle().toString());
        menu.findMenuItem("Night mode").click();
        // Waits for the reload to end, so the next choice is not applied to a page still loading.
        ShopTestSupport.waitFor(() -> html(page).contains("background:#000") && !reader(page).loading);
        // The night mode item now offers the way back.
        assertEquals("Day mode", menu.getItem(1).getTitle().toString());
        menu.findMenuItem("Hide images").click();
        ShopTestSupport.waitFor(() -> html(page).contains("img{display:none}") && !reader(page).loading);
        menu.findMenuItem("Original pages").click();
        // Original pages shows the whole article at once, with no "Next page" link.
        ShopTestSupport.waitFor(() -> html(page).contains("Keep the leaves cool") && !html(page).contains("Next page"));
        menu.findMenuItem("Text size").click();
        // The third size in the list gives font-size:large.
        shadowOf(alertAfter(null)).clickOnItem(2);
        ShopTestSupport.waitFor(() -> html(page).contains("font-size:large"));
        // Night mode is kept in the "htmlshow" preferences.
        assertTrue(page.getSharedPreferences("htmlshow", 0).getBoolean("NightMode", false));

        menu.findMenuItem("Open in browser").click();
        assertEquals(Uri.parse("http://localhost:8631/journal/spring.html"), shadowOf(page).getNextStartedActivity().getData());
    }

    @Test
    public void shareHandsTheArticleOn() throws Exception {
        BaseActivity page = journal();
        page.findViewById(R.id.content_share).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Tea journal", share.getStringExtra("Title"));
    }

    @Test
    public void actionLinksLaunchTheArticlesActionsAndGroups() throws Exception {
        BaseActivity page = journal();
        WebView web = page.findViewById(R.id.content_web);
        // Index 0 of the article's actions opens a commodity detail.
        client(page).shouldOverrideUrlLoading(web, "action:0");
        assertTrue(ShopTestSupport.started(page).hasExtra("CommodityDetail"));
        client(page).shouldOverrideUrlLoading(web, "actiongroup:1");
        assertTrue(List.of(shadowOf(alertAfter(null)).getItems()).toString().contains("Tea journal"));
    }

    @Test
    public void downloadsAskFirst() throws Exception {
        BaseActivity page = journal();
        shadowOf((WebView) page.findViewById(R.id.content_web)).getDownloadListener()
                .onDownloadStart("http://localhost:8631/journal/tea.pdf", "", "", "application/pdf", 10);
        // A download asks first; only the positive button hands the URL on.
        AlertDialog confirm = alertAfter(null);
        assertEquals(page.getString(R.string.download_confirm), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Uri.parse("http://localhost:8631/journal/tea.pdf"), ShopTestSupport.started(page).getData());
    }

    @Test
    public void aFailedArticleOffersSubmitWhichLoadsAgain() throws Exception {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
        // A blank activity launches an article the server cannot serve.
        ActionLauncher.launch(from, new ActionItem(new JsonNode("{'Name':'Lost','ActionType':7,'ZID':6,'ActionID':9}")), null);
        BaseActivity page = ShopTestSupport.startedBase(from);
        AlertDialog menu = alertAfter(null);
        assertEquals("Submit", shadowOf(menu).getItems()[0].toString());
        shadowOf(menu).clickOnItem(0);
        // Submit loads again, and the second failure shows a new menu, told from the first by
        // comparing with it.
        assertEquals("Cancel", shadowOf(alertAfter(menu)).getItems()[1].toString());
    }

    @Test
    public void anUnreachableServerAndAFailedPageAreTold() throws Exception {
        BaseActivity page = journal();
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the alert shows the description as its message.
        client(page).onReceivedError(page.findViewById(R.id.content_web), -2, "net::ERR_NAME_NOT_RESOLVED", ELSEWHERE);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(alertAfter(null)).getMessage().toString());

        ShopTestSupport.stopServer();
        try {
            // Kept so the wait needs an alert newer than the one for the page error.
            AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();
            page.findViewById(R.id.content_refresh).performClick();
            assertEquals(page.getString(R.string.error_connect_retry), shadowOf(alertAfter(before)).getMessage().toString());
        } finally {
            // Restarted in finally, so later tests, whose setup only starts it, find it running.
            ShopTestSupport.startServer();
        }
    }

    private static WebView browser(BaseActivity page) {
        return (WebView) BaseActivity.getContainer(page).getChildAt(0);
    }

    @Test
    public void browserGoesBackThroughItsHistoryLeavingJumpsOut() throws Exception {
        BaseActivity page = open("Tea browser");
        WebView web = browser(page);
        String start = "http://localhost:8631/journal/index.html";
        assertEquals(start, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.doUpdateVisitedHistory(web, start, false);
        // The visit through Jump.aspx on the app's server is passed over, so back from ELSEWHERE
        // returns to start.
        client.doUpdateVisitedHistory(web, page.getString(R.string.server_url) + "/Jump.aspx?to=tea", false);
        client.doUpdateVisitedHistory(web, ELSEWHERE, false);
        // The back key goes to the focused view, here the browser.
        web.requestFocus();
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(start, shadowOf(web).getLastLoadedUrl());
        // Going back within the history keeps the browser open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void browserHandsTaobaoLinksToItsAppAndTellsErrors() throws Exception {
        BaseActivity page = open("Tea browser");
        WebView web = browser(page);
        String link = "http://redirect.simba.taobao.com/rd?tea=1";
        ResolveInfo taobao = new ResolveInfo();
        taobao.activityInfo = new ActivityInfo();
        taobao.activityInfo.packageName = "com.taobao.taobao";
        taobao.activityInfo.name = "Main";
        // Makes the Taobao link resolve to that app.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), taobao);
        // The browser does not load the link itself: it starts the app and returns false anyway.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals("com.taobao.taobao", shadowOf(page).getNextStartedActivity().getPackage());

        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_FAILED", link);
        assertEquals("net::ERR_FAILED", shadowOf(alertAfter(null)).getMessage().toString());
    }

    @Test
    public void browserAsksBeforeADownload() throws Exception {
        BaseActivity page = open("Tea browser");
        shadowOf(browser(page)).getDownloadListener().onDownloadStart(ELSEWHERE, "", "", "text/html", 10);
        AlertDialog confirm = alertAfter(null);
        assertEquals(page.getString(R.string.download_confirm), shadowOf(confirm).getMessage().toString());
        // Declining starts nothing.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShopTestSupport.waitFor(() -> !confirm.isShowing());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void browserHandsTheChosenFileToThePageAndAsksForAlertsAndLocation() throws Exception {
        BaseActivity page = open("Tea browser");
        MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(browser(page)).getWebChromeClient();
        Uri[] chosen = new Uri[1];
        // The older single-file callback gets one Uri; onShowFileChooser below gets an array.
        chrome.openFileChooser(value -> chosen[0] = (Uri) value);
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        assertEquals(Uri.parse("content://media/7"), chosen[0]);
        Uri[][] files = new Uri[1][];
        chrome.onShowFileChooser(browser(page), value -> files[0] = value, null);
        chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/8")));
        assertEquals(Uri.parse("content://media/8"), files[0][0]);

        chrome.onJsAlert(browser(page), ELSEWHERE, "Steeped", new android.webkit.JsPromptResult(null));
        assertEquals("Steeped", shadowOf(alertAfter(null)).getMessage().toString());

        boolean[] allowed = new boolean[1];
        // Kept so the wait needs the location prompt, not the JS alert.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        chrome.onGeolocationPermissionsShowPrompt(ELSEWHERE, (origin, allow, retain) -> allowed[0] = allow);
        alertAfter(alert).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button reports allow as true to the geolocation callback.
        ShopTestSupport.waitFor(() -> allowed[0]);
    }
}
