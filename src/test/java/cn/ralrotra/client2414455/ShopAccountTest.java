package cn.ralrotra.client2414455;

import static cn.ralrotra.client2414455.ShopTestSupport.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client2414455.view.MListView;
import cn.ralrotra.client2414455.view.WeShopCartView;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopAccountPages;
import unnamed.ActionItem;

/** The phone-code login, the account page, a personal centre (200009) and the messages with a user (240). */
@RunWith(RobolectricTestRunner.class)
public class ShopAccountTest {

    /**
     * Stops before starting, so a server left running by an earlier test is replaced, not reused.
     */
    @Before
    public void server() throws Exception {
        ShopTestSupport.stopServer();
        ShopTestSupport.startServer();
    }

    private static String message() throws InterruptedException {
        return ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Resets the shadow after reading, so the next call waits for a new toast instead of returning
     * this one again.
     */
    private static String toast() throws InterruptedException {
        ShopTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** Logs lee in through the app's login screen. */
    private static void logIn() throws Exception {
        ShopTestSupport.logIn("lee", "tea123");
    }

    private static void enter(android.app.Activity root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void phoneLoginChecksTheNumberSendsACodeAndLogsInWithIt() throws Exception {
        BaseActivity login = ShopTestSupport.startedBase(ShopTestSupport.newsMenu("Phone login"));
        Button send = login.findViewById(R.id.wslogin_send);
        send.performClick();
        assertEquals("Enter your mobile number.", toast());
        // Ten digits fail the length check. The two links must open the URLs from the string
        // resources.
        enter(login, R.id.wslogin_phone, "1380000000");
        send.performClick();
        assertEquals("A mobile number has 11 digits.", toast());
        login.findViewById(R.id.wslogin_link1).performClick();
        assertEquals(login.getString(R.string.first_link_url), ShopTestSupport.started(login).getStringExtra("url"));
        login.findViewById(R.id.wslogin_link2).performClick();
        assertEquals(login.getString(R.string.second_link_url), ShopTestSupport.started(login).getStringExtra("url"));

        enter(login, R.id.wslogin_phone, "13800000001");
        send.performClick();
        // Sending a code starts a countdown on the button and disables it.
        ShopTestSupport.waitFor(() -> send.getText().toString().equals("Again in 59 s"));
        assertFalse(send.isEnabled());
        ShopTestSupport.waitFor(() -> ShopAccountPages.sentCode("13800000001") != null);
        String code = ShopAccountPages.sentCode("13800000001");

        // The wrong code is picked so it never equals the one sent. It must leave no user logged
        // in.
        enter(login, R.id.wslogin_code, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.wslogin_login).performClick();
        assertEquals("Wrong code.", toast());
        assertEquals(null, MyApplication.currentUser);
        enter(login, R.id.wslogin_code, code);
        login.findViewById(R.id.wslogin_login).performClick();
        assertEquals("Welcome, lee.", toast());
        assertTrue(login.isFinishing());
        assertEquals("lee", MyApplication.currentUser.name);
        BaseActivity account = ShopTestSupport.startedBase(ShopTestSupport.newsMenu("My account"));
        ShopTestSupport.waitFor(() -> account.findViewById(R.id.wsuser_loading).getVisibility() == View.GONE);
        assertEquals("lee", ShopTestSupport.texts(account.findViewById(R.id.base_container)).get(0));
    }

    @Test
    public void aServerRefusalOfTheCodeIsShown() throws Exception {
        BaseActivity login = ShopTestSupport.startedBase(ShopTestSupport.newsMenu("Phone login"));
        // Eleven digits pass the length check, so the refusal comes from the server and appears in
        // a dialog rather than a toast.
        enter(login, R.id.wslogin_phone, "23800000001");
        login.findViewById(R.id.wslogin_send).performClick();
        assertEquals("That is not a mobile number.", message());
    }

    @Test
    public void accountPageShowsCountsAndShopAndOpensFiltersAndOptions() throws Exception {
        logIn();
        BaseActivity account = ShopTestSupport.startedBase(ShopTestSupport.newsMenu("My account"));
        ShopTestSupport.waitFor(() -> account.findViewById(R.id.wsuser_loading).getVisibility() == View.GONE);
        assertEquals(List.of("lee", "To pay", "1", "To ship", "Shipped", "1", "To review", "1", "Refunds", "My cart", "My home page",
                "Options", "Lee's stall", "New teas"), ShopTestSupport.texts(account.findViewById(R.id.base_container)));
        assertTrue(String.valueOf(account.findViewById(R.id.wsuser_avatar).getTag()).contains("/img/lee.png"));

        ((android.view.ViewGroup) account.findViewById(R.id.wsuser_shop)).getChildAt(1).performClick();
        assertTrue(ShopTestSupport.started(account).hasExtra("CommodityDetail"));

        account.findViewById(R.id.wsuser_filter3).performClick();
        Intent orders = ShopTestSupport.started(account);
        assertEquals("FilterType=3", ((ActionItem) orders.getSerializableExtra("ActionItem")).actionParam);

        account.findViewById(R.id.wsuser_home).performClick();
        assertEquals("lee", ((unnamed.HomePageResult) ShopTestSupport.started(account).getSerializableExtra("HomePage")).name);

        account.findViewById(R.id.wsuser_options).performClick();
        Intent options = shadowOf(account).getNextStartedActivity();
        assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
        // The default is true, so a missing extra also fails this check.
        assertFalse(options.getBooleanExtra("HideAccount", true));
        // Result 10099 carrying isFromUserInfo must finish the account page.
        shadowOf(account).receiveResult(options, 10099, new Intent().putExtra("isFromUserInfo", true));
        assertTrue(account.isFinishing());
    }

    @Test
    public void accountPageCartListsTheGoodsAddedAndOpensThem() throws Exception {
        logIn();
        main home = ShopTestSupport.home();
        ((GridView) home.findViewById(R.id.home_grid)).getChildAt(2).performClick();
        BaseActivity goods = ShopTestSupport.startedBase(home);
        MListView list = (MListView) BaseActivity.getContainer(goods).getChildAt(0);
        MListView.getAdapter(list).getView(1, null, list).performClick();
        BaseActivity detail = ShopTestSupport.startedBase(goods);
        WeShopDetailPageView page = detail.findViewById(R.id.detail_page);
        page.findViewById(R.id.detail_add_cart).performClick();
        ShopTestSupport.waitFor(() -> !WeShopDetailPageView.isFolded(page));
        ((ViewGroup) page.findViewById(R.id.detail_specs)).getChildAt(0).performClick();
        ((ViewGroup) page.findViewById(R.id.detail_sizes)).getChildAt(0).performClick();
        page.findViewById(R.id.detail_add_cart).performClick();
        assertEquals("Added to the cart.", toast());
        page.findViewById(R.id.detail_cart_badge).performClick();
        assertTrue(ShopTestSupport.started(detail).hasExtra("CartList"));

        BaseActivity account = ShopTestSupport.startedBase(ShopTestSupport.newsMenu("My account"));
        account.findViewById(R.id.wsuser_cart).performClick();
        BaseActivity cartPage = ShopTestSupport.startedBase(account);
        WeShopCartView cart = (WeShopCartView) BaseActivity.getContainer(cartPage).getChildAt(0);
        assertEquals(1, cart.getAdapter().getCount());
        View row = cart.getAdapter().getView(0, null, cart);
        assertEquals(List.of("Cup", "Tea shop", "White, Small", "¥12.50", "Qty: 1", "In stock"), ShopTestSupport.texts(row));
        row.performClick();
        assertTrue(ShopTestSupport.started(cartPage).hasExtra("WeShopDetail"));
        row.findViewById(R.id.wscart_action).performClick();
        assertTrue(ShopTestSupport.started(cartPage).hasExtra("PersonInfo"));
    }

    @Test
    public void theCartTellsWhenTheServerFails() throws Exception {
        logIn();
        BaseActivity account = ShopTestSupport.startedBase(ShopTestSupport.newsMenu("My account"));
        ShopTestSupport.waitFor(() -> account.findViewById(R.id.wsuser_loading).getVisibility() == View.GONE);
        // The server stops after the page has loaded, so only the cart request fails, and the
        // retry text appears in a dialog.
        ShopTestSupport.stopServer();
        account.findViewById(R.id.wsuser_cart).performClick();
        assertEquals(account.getString(R.string.error_connect_retry), message());
    }

    @Test
    public void accountPageNeedsALogin() throws Exception {
        ShopTestSupport.newsMenu("My account");
        assertEquals("Please log in first.", message());
    }

    @Test
    public void personalCentreListsItemsAndCountsAFavourite() throws Exception {
        BaseActivity centre = ShopTestSupport.startedBase(ShopTestSupport.newsMenu("Tea House home"));
        assertEquals(List.of("Tea House", "Favourites: 1", "Add to favourites", "Green tea  ¥6.00", "Black tea  ¥7.00"),
                ShopTestSupport.texts(centre.findViewById(R.id.base_container)));
        ((android.view.ViewGroup) centre.findViewById(R.id.wspc_items)).getChildAt(1).performClick();
        assertTrue(ShopTestSupport.started(centre).hasExtra("CommodityDetail"));

        TextView favorites = centre.findViewById(R.id.wspc_favorites);
        // The count is read before logging in. The favourite press must raise it to 2, and
        // reopening the page must load 2 again.
        logIn();
        centre.findViewById(R.id.wspc_favorite).performClick();
        ShopTestSupport.waitFor(() -> favorites.getText().toString().equals("Favourites: 2"));
        assertEquals("In my favourites", ((TextView) centre.findViewById(R.id.wspc_favorite)).getText().toString());
        BaseActivity again = ShopTestSupport.startedBase(ShopTestSupport.newsMenu("Tea House home"));
        assertEquals("Favourites: 2", ((TextView) again.findViewById(R.id.wspc_favorites)).getText().toString());
    }

    @Test
    public void messagesShowTheHistoryAndSendOne() throws Exception {
        logIn();
        BaseActivity messages = ShopTestSupport.startedBase(ShopTestSupport.newsMenu("Message Tea House"));
        View root = messages.findViewById(R.id.base_container);
        assertTrue(ShopTestSupport.texts(root).contains("Tea House: Your tea set is on its way."));
        messages.findViewById(R.id.wsmsg_send).performClick();
        assertEquals("Write a message first.", message());
        // The alert is dismissed before typing, so the next step works with no dialog showing.
        alert().dismiss();

        // The input is taken as the first child of the send button's parent, so the layout must
        // keep it there.
        EditText input = (EditText) ((android.view.ViewGroup) messages.findViewById(R.id.wsmsg_send).getParent()).getChildAt(0);
        input.setText("Thank you!");
        messages.findViewById(R.id.wsmsg_send).performClick();
        ShopTestSupport.waitFor(() -> ShopTestSupport.texts(root).contains("lee: Thank you!"));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void messagesNeedALogin() throws Exception {
        ShopTestSupport.newsMenu("Message Tea House");
        assertEquals("Please log in first.", message());
    }
}
