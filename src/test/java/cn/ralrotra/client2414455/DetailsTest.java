package cn.ralrotra.client2414455;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2414455.view.CommodityDetailPageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DetailData;
import unnamed.JsonNode;

/** Commodity and post details, their album and share screens. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /**
     * TEA opens a commodity page and TALK a post page; the JSON uses single quotes, which JsonNode
     * has to accept.
     */
    private static final String TEA = "{'Name':'Green tea','ActionType':4,'ZID':4,'ActionID':1}";
    private static final String TALK = "{'Name':'Tea talk','ActionType':5,'ZID':5,'ActionID':1}";

    /**
     * There is no stop before the start here; tests that stop the server start it again in
     * finally, so the next test finds it up.
     */
    @Before
    public void server() throws Exception {
        ShopTestSupport.startServer();
    }

    /** The detail page of the item, its action id changed to the given one once it has opened. */
    private static ActivityController<BaseActivity> open(String json, int actionId) throws Exception {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
        ActionLauncher.launch(from, new ActionItem(new JsonNode(json)), null);
        Intent intent = ShopTestSupport.started(from);
        ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
        item.actionId = actionId;
        // The changed item is put back into the intent, so the page reads the edited one.
        return Robolectric.buildActivity(BaseActivity.class, intent.putExtra("ActionItem", item)).setup();
    }

    /**
     * ProgressDialog extends AlertDialog, so it is excluded explicitly. The before argument keeps
     * a dialog that was already showing from counting as the new one.
     */
    private static AlertDialog alertAfter(Dialog before) throws InterruptedException {
        ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(BaseActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void commodityOpensFromHomeAndLaunchesItsParts() throws Exception {
        main home = ShopTestSupport.home();
        ((GridView) home.findViewById(R.id.home_grid)).getChildAt(0).performClick();
        BaseActivity news = ShopTestSupport.startedBase(home);
        WebView web = news.findViewById(R.id.cwebView);
        // The news page's link opens an action group menu, whose item 2 is the commodity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1");
        shadowOf(alertAfter(null)).clickOnItem(2);
        BaseActivity page = ShopTestSupport.startedBase(news);
        ShopTestSupport.waitFor(() -> text(page, R.id.detail_title).equals("Green tea"));
        assertEquals("Green tea", text(page, R.id.base_title));
        assertTrue(ShopTestSupport.texts(page.findViewById(R.id.base_container)).containsAll(java.util.List.of(
                "38.00", "48.00", "Spring leaves from the hills.", "Free delivery", "120 sold", "Buy now", "Tea House", "More from the shop", "Black tea")));
        // The original price is struck through rather than hidden.
        assertTrue((((TextView) page.findViewById(R.id.detail_original_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, page.findViewById(R.id.detail_note).getVisibility());
        // The gift wrap button is disabled.
        assertFalse(page.findViewById(R.id.detail_tertiary_button).hasOnClickListeners());
        page.findViewById(R.id.detail_primary_button).performClick();
        assertTrue(ShopTestSupport.started(page).hasExtra("PageData"));
        page.findViewById(R.id.detail_secondary_panel).performClick();
        assertTrue(ShopTestSupport.started(page).hasExtra("PersonInfo"));
        page.findViewById(R.id.detail_thumbnail_click_area).performClick();
        assertTrue(ShopTestSupport.started(page).hasExtra("PageData"));
        GridView related = page.findViewById(R.id.detail_related_grid);
        related.getAdapter().getView(0, null, related).performClick();
        assertEquals("Black tea", ((ActionItem) ShopTestSupport.started(page).getSerializableExtra("ActionItem")).name);
    }

    @Test
    public void commodityHidesWhatItHasNot() throws Exception {
        // Black tea has no original price, extras, buttons, thumbnails or related goods, and its
        // picture does not open the album.
        BaseActivity page = open("{'Name':'Black tea','ActionType':4,'ZID':4,'ActionID':2}", 2).get();
        ShopTestSupport.waitFor(() -> text(page, R.id.detail_title).equals("Black tea"));
        for (int id : new int[] { R.id.detail_original_price, R.id.detail_extra_info, R.id.detail_primary_button, R.id.detail_secondary_panel,
                R.id.detail_tertiary_button, R.id.detail_thumbnail_panel, R.id.detail_related_panel }) {
            assertEquals(View.GONE, page.findViewById(id).getVisibility());
        }
        assertFalse(page.findViewById(R.id.detail_picture).hasOnClickListeners());
    }

    @Test
    public void commodityWithoutMainInfoIsBoundWithoutACrash() throws Exception {
        BaseActivity page = open(TEA, 1).get();
        ShopTestSupport.waitFor(() -> text(page, R.id.detail_title).equals("Green tea"));
        // setUI runs again with empty data; this must not throw, and it hides the related panel.
        CommodityDetailPageView view = (CommodityDetailPageView) BaseActivity.getContainer(page).getChildAt(0);
        view.setUI(page, new DetailData(new JsonNode("{}")));
        // Runs the work the binding posted to the main thread before the panel is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.detail_related_panel).getVisibility());
    }

    @Test
    public void pictureOpensTheAlbumAndShareHandsTheItemOn() throws Exception {
        BaseActivity page = open(TEA, 1).get();
        ShopTestSupport.waitFor(() -> page.findViewById(R.id.detail_picture).hasOnClickListeners());
        page.findViewById(R.id.detail_picture).performClick();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The album starts at the first of two pictures, and a tap moves it to the next.
        assertEquals("1 / 2", ((TextView) album.findViewById(R.id.album_position)).getText().toString());
        album.findViewById(R.id.album_picture).performClick();
        assertEquals("2 / 2", ((TextView) album.findViewById(R.id.album_position)).getText().toString());

        page.findViewById(R.id.detail_share_button).performClick();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("Green tea", ((TextView) share.findViewById(R.id.share_title)).getText().toString());
        share.findViewById(R.id.share_send).performClick();
        // The share screen starts a chooser, and the send intent itself is carried under
        // EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the item name, a newline, then a link to the local test server, whose
        // port varies.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Green tea\nhttp://localhost:"));
    }

    @Test
    public void aFailedCommodityReloadOffersRetryWhichLoadsAgain() throws Exception {
        // The item was found; the one a reload asks for is gone.
        BaseActivity page = open(TEA, 9).get();
        // The first load succeeded; a tap on the load-state view reloads, and with id 9 that
        // reload fails and offers a menu.
        page.loadStateView.performClick();
        AlertDialog menu = alertAfter(null);
        assertEquals("Submit", shadowOf(menu).getItems()[0].toString());
        shadowOf(menu).clickOnItem(0);
        assertEquals("Cancel", shadowOf(alertAfter(menu)).getItems()[1].toString());

        // With the server down, the failure offers Retry; the negative button instead finishes the
        // page.
        ShopTestSupport.stopServer();
        try {
            page.loadStateView.performClick();
            // The menu still counted as latest must not be taken for the new dialog.
            AlertDialog dialog = alertAfter(ShadowDialog.getLatestDialog());
            assertEquals("Retry", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            ShopTestSupport.waitFor(page::isFinishing);
        } finally {
            ShopTestSupport.startServer();
        }
    }

    private static String lastRow(ListView list) {
        // The last adapter row is either the Load more row or the newest comment.
        return ((TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getText().toString();
    }

    @Test
    public void postShowsItsHtmlAndPagesItsCommentsAndForwards() throws Exception {
        BaseActivity page = open(TALK, 1).get();
        WebView web = page.findViewById(R.id.weibo_web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("The spring tea is in."));
        ListView list = page.findViewById(R.id.weibo_list);
        // Five comments and Load more make six rows; position 5 is Load more.
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("Load more", lastRow(list));
        list.performItemClick(null, 5, 0);
        ShopTestSupport.waitFor(() -> lastRow(list).equals("sun: Again?  10:00"));
        // Switches the list to forwards, whose row 0 is tapped next.
        page.findViewById(R.id.weibo_forwards).performClick();
        list.performItemClick(null, 0, 0);
        ShopTestSupport.waitFor(() -> lastRow(list).equals("wu: Look at this  11:00"));
    }

    @Test
    public void aFailedPostLoadOffersRetryAndExit() throws Exception {
        // The post's comments are gone, and so is the post when it reloads.
        ActivityController<BaseActivity> controller = open(TALK, 9);
        AlertDialog menu = alertAfter(null);
        shadowOf(menu).clickOnItem(0);
        assertEquals("Submit", shadowOf(alertAfter(menu)).getItems()[0].toString());

        ShopTestSupport.stopServer();
        try {
            // Reloads while the server is down, so the dialog that follows offers Close, which
            // finishes the page.
            BaseActivity.reload(controller.get());
            AlertDialog dialog = alertAfter(ShadowDialog.getLatestDialog());
            assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            ShopTestSupport.waitFor(controller.get()::isFinishing);
        } finally {
            ShopTestSupport.startServer();
        }
    }
}
