package cn.ralrotra.client2414455;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.component.XListView;
import cn.ralrotra.client2414455.view.WeShopShopHomeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HomeTouchCollapseListener;
import unnamed.JsonNode;
import unnamed.SearchBoxTouchHandler;

/** The shop home and its search, the shops near the user and a shop's detail, the friends' dynamics. */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest {

    @Before
    public void server() throws Exception {
        // The server stays up between tests; tests that stop it start it again in a finally block.
        ShopTestSupport.startServer();
    }

    private static main launchFromHome(String json) throws Exception {
        main home = ShopTestSupport.home();
        // The item is launched straight from home, the same way a grid tap launches one.
        ActionLauncher.launch(home, new ActionItem(new JsonNode(json)), null);
        return home;
    }

    private static BaseActivity launch(String json) throws Exception {
        return ShopTestSupport.startedBase(launchFromHome(json));
    }

    private static String alertMessage() throws InterruptedException {
        // Same wait as ShopTestSupport.alert: a progress dialog does not count.
        ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    private static void search(EditText box, String text) {
        box.performClick();
        // Robolectric's activity knows of a focus only when told; the tap above gave the box focus.
        shadowOf((android.app.Activity) box.getContext()).setCurrentFocus(box.findFocus());
        box.setText(text);
        // 3 is EditorInfo.IME_ACTION_SEARCH.
        box.onEditorAction(3);
    }

    @Test
    public void shopHomeShowsGoodsTwoToARowAndPages() throws Exception {
        BaseActivity page = launch("{'Name':'Lake Tea House','ActionType':200010,'ActionParam':'&shopId=1'}");
        XListView list = page.findViewById(R.id.shop_home_list);
        // The two entries at the ends of the adapter are not goods rows, so position 1 is the
        // first goods row; each row holds two goods.
        assertEquals(10, list.getAdapter().getCount() - 2);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(java.util.List.of("Green tea", "¥6.00", "Black tea", "¥7.00"), ShopTestSupport.texts(row));
        list.startLoadMore();
        // The next page adds one row, and the server marks it as the last.
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() - 2 == 11);
        assertTrue(list.lastPage);
        // The last row has a single good.
        assertEquals(java.util.List.of("Gift box"), ShopTestSupport.texts(list.getAdapter().getView(11, null, list)));
        // INVISIBLE rather than GONE, so the row keeps its height.
        assertEquals(View.INVISIBLE, list.getAdapter().getView(11, null, list).findViewById(R.id.shop_home_item_bottom).getVisibility());
    }

    @Test
    public void shopHomeSearchShowsTheFoundGoodsOrWhyNone() throws Exception {
        BaseActivity page = launch("{'Name':'Lake Tea House','ActionType':200010,'ActionParam':'&shopId=1'}");
        XListView list = page.findViewById(R.id.shop_home_list);
        EditText box = page.findViewById(R.id.shop_home_search);
        search(box, "pot");
        // One row for the one good found.
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() - 2 == 1);
        assertTrue(ShopTestSupport.texts(list.getAdapter().getView(1, null, list)).contains("Tea pot"));
        // A search that finds goods clears the box.
        assertEquals("", box.getText().toString());
        search(box, "coffee");
        // With no match, the alert quotes the searched text.
        assertEquals("No goods match \"coffee\".", alertMessage());
    }

    @Test
    public void aTouchOnTheGoodsClosesTheBlankSearchBoxWhileNothingHasFocus() throws Exception {
        BaseActivity page = launch("{'Name':'Lake Tea House','ActionType':200010,'ActionParam':'&shopId=1'}");
        XListView list = page.findViewById(R.id.shop_home_list);
        EditText box = page.findViewById(R.id.shop_home_search);
        box.performClick();
        // The tap widens the box to the full width; wait until that layout change has run.
        ShopTestSupport.waitFor(() -> box.getLayoutParams().width == RelativeLayout.LayoutParams.MATCH_PARENT);
        // One ACTION_DOWN event is reused for all three handlers.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        list.dispatchTouchEvent(touch);
        // Because the box is blank, the touch shrinks it back and takes away its focus.
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, box.getLayoutParams().width);
        assertFalse(box.isFocusable());
        // The other two touch handlers of the shop home do the same.
        View home = list;
        // Climbs the parents to the enclosing shop home view that the handlers take.
        while (!(home instanceof WeShopShopHomeView)) {
            home = (View) home.getParent();
        }
        // These two calls only check that the handlers take the same event without error.
        new HomeTouchCollapseListener((WeShopShopHomeView) home).onTouch(list, touch);
        new SearchBoxTouchHandler((WeShopShopHomeView) home).onInterceptTouch(touch);
    }

    @Test
    public void aClosedShopShowsWhy() throws Exception {
        launchFromHome("{'Name':'Gone','ActionType':200010,'ActionParam':'&shopId=9'}");
        assertEquals("This shop is closed.", alertMessage());
    }

    @Test
    public void nearbyShopsPageOnScrollAndNarrowToACityAndAKeyword() throws Exception {
        BaseActivity page = launch("{'Name':'Nearby','ActionType':280}");
        ListView list = page.findViewById(R.id.around_list);
        // The adapter is set only once the first page has arrived.
        ShopTestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("Shops near you", ((TextView) page.findViewById(R.id.base_title)).getText().toString());
        // First visible 5, visible 5, total 10: the last row is in view, which asks for the next
        // page of 3.
        shadowOf(list).getOnScrollListener().onScroll(list, 5, 5, 10);
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() == 13);

        page.findViewById(R.id.around_city).performClick();
        // The city picker is a list inside the latest dialog.
        ListView cities = (ListView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        // Position 1 picks Ningbo, which has 6 shops.
        cities.performItemClick(null, 1, 1);
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("Ningbo", ((TextView) page.findViewById(R.id.around_city)).getText().toString());

        // The keyword narrows within the chosen city, to 2 of Ningbo's 6 shops.
        search(page.findViewById(R.id.around_search), "Tea");
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        // A shop without hours shows the placeholder after the hours label.
        assertEquals(java.util.List.of("Tea Garden", "营业时间: 暂无", "9 Market Street"),
                ShopTestSupport.texts(list.getAdapter().getView(0, null, list)));
    }

    @Test
    public void aRecycledNearbyRowShowsNoImageOfTheShopBefore() throws Exception {
        BaseActivity page = launch("{'Name':'Nearby','ActionType':280}");
        ListView list = page.findViewById(R.id.around_list);
        ShopTestSupport.waitFor(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        ImageView image = row.findViewById(R.id.around_shop_image);
        // Waits until the shop's own image has replaced the page's default bitmap.
        ShopTestSupport.waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() != page.defaultImage);
        // Reusing the row for another shop must drop the old image at once, before the new one
        // loads.
        list.getAdapter().getView(1, row, list);
        assertEquals(null, image.getDrawable());
    }

    @Test
    public void aNearbyPageThatFailsShowsWhyAndComesAtTheNextScroll() throws Exception {
        BaseActivity page = launch("{'Name':'Nearby','ActionType':280}");
        ListView list = page.findViewById(R.id.around_list);
        ShopTestSupport.waitFor(() -> list.getAdapter() != null);
        // Stopped only after the first page has come, so it is the next page's request that fails.
        ShopTestSupport.stopServer();
        try {
            shadowOf(list).getOnScrollListener().onScroll(list, 5, 5, 10);
            assertEquals("Could not reach the server. Please retry.", alertMessage());
        } finally {
            // Restarted in finally, so that later tests have a server even when the assertion
            // fails.
            ShopTestSupport.startServer();
        }
        // The same scroll asks again for the page that failed, and it comes this time.
        shadowOf(list).getOnScrollListener().onScroll(list, 5, 5, 10);
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() == 13);
    }

    @Test
    public void nearbyShopsWithTheServerDownShowTheError() throws Exception {
        // Home is built before the stop, because home() needs the server's items.
        main home = ShopTestSupport.home();
        ShopTestSupport.stopServer();
        try {
            ActionLauncher.launch(home, new ActionItem(new JsonNode("{'Name':'Nearby','ActionType':280}")), null);
            assertEquals("Could not reach the server. Please retry.", alertMessage());
        } finally {
            ShopTestSupport.startServer();
        }
    }

    @Test
    public void shopDetailShowsItsFieldsDialsAndAsksBeforeADownload() throws Exception {
        BaseActivity around = launch("{'Name':'Nearby','ActionType':280}");
        ListView list = around.findViewById(R.id.around_list);
        ShopTestSupport.waitFor(() -> list.getAdapter() != null);
        // Row 0 is a shop with a phone number, row 1 one without.
        list.performItemClick(null, 0, 0);
        BaseActivity page = ShopTestSupport.startedBase(around);
        ShopTestSupport.waitFor(() -> ShopTestSupport.texts(page.actionView).contains("Lake Tea House"));
        assertTrue(ShopTestSupport.texts(page.findViewById(R.id.around_detail_name).getRootView()).containsAll(java.util.List.of(
                "折", "营业时间: 9:00-21:00", "1 Lake Road", "0571-8888", "From ¥20", "Tea by the lake.")));
        page.findViewById(R.id.around_detail_phone).performClick();
        // The number is dialed through a tel: intent, exactly as shown.
        assertEquals("tel:0571-8888", shadowOf(page).getNextStartedActivity().getDataString());
        WebView web = page.findViewById(R.id.around_detail_web);
        assertEquals("http://localhost/lake", shadowOf(web).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // Links of the shop's own site stay in the web view: false lets the web view load them.
        assertTrue(!client.shouldOverrideUrlLoading(web, "http://localhost/lake/menu"));
        // An actiongroup: link is taken by the app and opens a menu dialog.
        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
        ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        assertEquals("Goods", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0).toString());
        // A download asks first, and only the positive button starts an intent that views the
        // file's URL.
        shadowOf(web).getDownloadListener().onDownloadStart("http://localhost/menu.pdf", "", "", "", 1);
        assertEquals("Download this file?", alertMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("http://localhost/menu.pdf", ShopTestSupport.started(page).getDataString());

        list.performItemClick(null, 1, 1);
        BaseActivity bakery = ShopTestSupport.startedBase(around);
        TextView phone = bakery.findViewById(R.id.around_detail_phone);
        // The placeholder text shows once the detail has loaded without a number.
        ShopTestSupport.waitFor(() -> phone.getText().toString().equals("No phone number"));
        phone.performClick();
        // A tap with no number starts nothing.
        assertEquals(null, shadowOf(bakery).getNextStartedActivity());
    }

    @Test
    public void friendDynamicsShowPicturesOrACount() throws Exception {
        BaseActivity page = launch("{'Name':'Friends','ActionType':290}");
        ListView list = page.findViewById(R.id.friend_dynamic_list);
        // One dynamic with pictures, one without.
        assertEquals(2, list.getAdapter().getCount());
        View pictures = list.getAdapter().getView(0, null, list);
        assertTrue(ShopTestSupport.texts(pictures).containsAll(java.util.List.of("Lily", "Bought green tea", "Lovely smell.")));
        assertEquals(2, ((android.view.ViewGroup) pictures.findViewById(R.id.friend_dynamic_pictures)).getChildCount());
        // The dynamic without shown pictures shows their count instead, here 12.
        assertTrue(ShopTestSupport.texts(list.getAdapter().getView(1, null, list)).containsAll(java.util.List.of("Tom", "12")));
    }
}
