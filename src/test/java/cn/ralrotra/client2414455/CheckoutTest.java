package cn.ralrotra.client2414455;

import static cn.ralrotra.client2414455.ShopTestSupport.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HttpClient;
import unnamed.PayProcessor;
import unnamed.ServerConfig;

/** The cart at checkout (230), the order submit page (231), the pay screens (234) and the finished page (200003). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Before
    public void server() throws Exception {
        // A fresh server, so one test's orders and carts are not there for the next.
        ShopTestSupport.stopServer();
        ShopTestSupport.startServer();
        ShopTestSupport.logIn("lee", "tea123");
    }

    @After
    public void reset() {
        ShopTestSupport.stopServer();
        // The wallet tests start from the answer "6001", which reads as cancelled.
        // walletPaysOnlyWhenTheTestSaysSoAndCancelLeavesItUnpaid switches it to "9000", so it is
        // put back after each test.
        PayProcessor.answer("6001");
    }

    /** The cart, opened from the home screen as buy now does. */
    private static BaseActivity cart() throws Exception {
        ActionItem item = new ActionItem();
        item.actionType = 230;
        item.name = "Checkout";
        main home = ShopTestSupport.home();
        ActionLauncher.launch(home, item, null);
        // The cart is started from the home screen, as buy now starts it.
        return ShopTestSupport.startedBase(home);
    }

    private static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Submits the cart as it comes and opens the pay screen it leads to. */
    private static ActivityController<WeShopPayActivity> pay() throws Exception {
        BaseActivity cart = cart();
        // Waits for the loaded total, so the submit sends the cart as the server priced it and not
        // an empty one.
        ShopTestSupport.waitFor(() -> text(cart, R.id.cart_total).equals("Total: ¥144.50"));
        cart.findViewById(R.id.cart_submit).performClick();
        return Robolectric.buildActivity(WeShopPayActivity.class, ShopTestSupport.started(cart)).setup();
    }

    /** Taps the pay type at the position. */
    private static void choose(WeShopPayActivity pay, int position) {
        ListView list = pay.findViewById(R.id.pay_list);
        // Clicks a fresh row view, as the user would tap it.
        list.getAdapter().getView(position, null, list).performClick();
    }

    @Test
    public void cartCountsCouponQuantityAndFreightThenSubmitsTheOrders() throws Exception {
        BaseActivity cart = cart();
        ListView list = cart.findViewById(R.id.cart_list);
        // Freight to Hangzhou: 10 from the tea house, 6 from the paper shop.
        ShopTestSupport.waitFor(() -> text(cart, R.id.cart_total).equals("Total: ¥144.50"));
        assertEquals(java.util.List.of("Tea House", "3 items  ", "¥110.00", "Freight: 10.00", "Gift with an order", "See the gift"),
                ShopTestSupport.texts(list.getAdapter().getView(0, null, list)));
        assertEquals("Deliver to: Wang Fang  13900000001", text(cart, R.id.cart_contact));
        list.getAdapter().getView(0, null, list).findViewById(R.id.weshop_order_cart_list_item_good_promo_wrapper).performClick();
        AlertDialog coupons = alert();
        assertEquals("Tea House coupon: 10.00 off", ShopTestSupport.texts(coupons.getListView().getAdapter().getView(0, null, null)).get(0));
        // Taking the 10.00 coupon: 144.50 - 10.00 = 134.50.
        shadowOf(coupons).clickOnItem(0);
        assertEquals("Total: ¥134.50", text(cart, R.id.cart_total));
        ((EditText) list.getAdapter().getView(4, null, list).findViewById(R.id.weshop_order_cart_list_item_prod_quantity_input)).setText("2");
        // The paper shop line goes to 2 at 18.50: 134.50 + 18.50 = 153.00.
        assertEquals("Total: ¥153.00", text(cart, R.id.cart_total));
        ((EditText) ((LinearLayout) cart.findViewById(R.id.cart_notes)).getChildAt(1)).setText("Wrap it, please");
        cart.findViewById(R.id.cart_submit).performClick();
        Intent pay = ShopTestSupport.started(cart);
        assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
        // One order per shop, 1003 and 1004, sent to the pay screen as a comma-joined list.
        assertEquals("1003,1004", pay.getStringExtra("TIDs"));
        // The cart returns result code 10009 once the orders are submitted.
        assertEquals(10009, shadowOf(cart).getResultCode());
        // The orders wait for 110 - 10 + 10 and 37 + 6.
        assertEquals("To pay: 153.00", HttpClient.request(cart, ServerConfig.getBaseUrl(cart, "") + "/pay/WebPay.aspx?TIDs=1003,1004",
                0, false, false).getJsonValue("StatusInfo").getString("Message"));
    }

    @Test
    public void aReusedQuantityRowChangesOnlyTheLineItShows() throws Exception {
        BaseActivity cart = cart();
        ListView list = cart.findViewById(R.id.cart_list);
        ShopTestSupport.waitFor(() -> text(cart, R.id.cart_total).equals("Total: ¥144.50"));
        // The green tea's row (2) shows the tea cup (1), then takes 3 cups.
        View row = list.getAdapter().getView(2, list.getAdapter().getView(1, null, list), list);
        assertEquals("Total: ¥144.50", text(cart, R.id.cart_total));
        ((EditText) row.findViewById(R.id.weshop_order_cart_list_item_prod_quantity_input)).setText("3");
        // Only row 2's line moves: 144.50 + 40.00 = 184.50.
        assertEquals("Total: ¥184.50", text(cart, R.id.cart_total));
    }

    @Test
    public void cartRefusesAMissingAddressAndOffersTheFirstOne() throws Exception {
        ShopTestSupport.logIn("ann", "ann123");
        BaseActivity cart = cart();
        cart.findViewById(R.id.cart_submit).performClick();
        // The server's message is shown as it comes, untranslated.
        assertEquals("请填写收货地址！", message(alert()));
        cart.findViewById(R.id.cart_address).performClick();
        Intent first = shadowOf(cart).getNextStartedActivity();
        assertEquals(211, ((ActionItem) first.getSerializableExtra("ActionItem")).actionType);
        // With no address, the address button opens the new-address form (211) flagged as the
        // first address.
        assertTrue(first.getBooleanExtra("IsFirst", false));
    }

    @Test
    public void cartFailuresShowTheServersMessage() throws Exception {
        BaseActivity cart = cart();
        // Picked from the list: Ningbo, where the paper shop does not deliver.
        cart.findViewById(R.id.cart_address).performClick();
        Intent picker = ShopTestSupport.started(cart);
        BaseActivity addresses = Robolectric.buildActivity(BaseActivity.class, picker).setup().get();
        ListView list = (ListView) BaseActivity.getContainer(addresses).getChildAt(0);
        // Row 1 is Zhao Lei in Ningbo. Tapping the name picks the address.
        list.getAdapter().getView(1, null, list).findViewById(R.id.address_name).performClick();
        // The list's result is handed back by hand, as back() does in AddressesTest.
        shadowOf(cart).receiveResult(picker, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("Deliver to: Zhao Lei  13900000002", text(cart, R.id.cart_contact));
        // The change of address reprices the freight: 138.50.
        ShopTestSupport.waitFor(() -> text(cart, R.id.cart_total).equals("Total: ¥138.50"));
        // The paper shop has no promotion, but its coupon can be chosen.
        ListView rows = cart.findViewById(R.id.cart_list);
        View paperCoupons = rows.getAdapter().getView(3, null, rows).findViewById(R.id.weshop_order_cart_list_item_good_promo_wrapper);
        assertEquals(View.VISIBLE, paperCoupons.getVisibility());
        paperCoupons.performClick();
        // Takes the paper shop's 5.00 coupon: 138.50 - 5.00 = 133.50.
        shadowOf(alert()).clickOnItem(0);
        assertEquals("Total: ¥133.50", text(cart, R.id.cart_total));
        cart.findViewById(R.id.cart_submit).performClick();
        // The server's refusal is shown in an alert, word for word.
        assertEquals("Paper Shop does not deliver there.", message(alert()));
        ServerConfig.loginString = "";
        main home = ShopTestSupport.home();
        ActionItem item = new ActionItem();
        item.actionType = 230;
        // Logged out, opening the cart is refused before the cart shows.
        ActionLauncher.launch(home, item, null);
        assertEquals("Please log in first.", message(alert()));
    }

    @Test
    public void webPayIsPaidOnlyWhenTheServerHasSeenIt() throws Exception {
        ActivityController<WeShopPayActivity> controller = pay();
        WeShopPayActivity pay = controller.get();
        // Position 2 is web pay. It opens the pay page in a browser intent.
        choose(pay, 2);
        Intent page = ShopTestSupport.started(pay);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Pausing and resuming the screen stands for the user coming back from the browser; this
        // brings up the prompt that asks the server about the payment.
        controller.pause().resume();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server has not seen a payment yet, so the orders stay unpaid.
        assertEquals("The payment has not arrived yet.", message(alert()));
        choose(pay, 2);
        ShopTestSupport.started(pay);
        // The user pays on the web page.
        HttpClient.request(pay, page.getDataString() + "&Confirm=1", 0, false, false);
        controller.pause().resume();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShopTestSupport.waitFor(pay::isFinishing);
        // Paid, the pay screen finishes with result code 1 and opens the finished page.
        assertEquals(1, shadowOf(pay).getResultCode());
        BaseActivity finish = ShopTestSupport.startedBase(pay);
        assertEquals("Thank you, your order is paid.", text(finish, R.id.finish_text));
        finish.findViewById(R.id.finish_orders).performClick();
        assertTrue(ShopTestSupport.started(finish).hasExtra("OrderList"));
        finish.findViewById(R.id.finish_home).performClick();
        assertEquals(main.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void walletPaysOnlyWhenTheTestSaysSoAndCancelLeavesItUnpaid() throws Exception {
        WeShopPayActivity pay = pay().get();
        choose(pay, 0);
        // With the default answer "6001" the wallet reports a cancel.
        assertEquals("The payment was cancelled.", message(alert()));
        // A second screen for the same orders: leaving it leaves them unpaid.
        WeShopPayActivity other = Robolectric.buildActivity(WeShopPayActivity.class, pay.getIntent()).setup().get();
        other.findViewById(R.id.pay_cancel).performClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BaseActivity finish = ShopTestSupport.startedBase(other);
        assertEquals("Your order is placed and waits for payment.", text(finish, R.id.finish_text));
        PayProcessor.answer("9000");
        choose(pay, 0);
        ShopTestSupport.waitFor(pay::isFinishing);
        // The answer "9000" pays, and the finished page is started with "buyok" set.
        assertTrue(ShopTestSupport.started(pay).getBooleanExtra("buyok", false));
    }

    @Test
    public void bankCardPayOffersThePluginFromThisMachine() throws Exception {
        WeShopPayActivity pay = pay().get();
        // Position 1 is bank card pay. With no plugin installed, it offers to install one.
        choose(pay, 1);
        AlertDialog offer = alert();
        assertEquals(pay.getString(R.string.plugin_missing), message(offer));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = ShopTestSupport.started(pay);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The plugin is downloaded from the test server into downloadDir before the install intent
        // is started.
        assertTrue(new java.io.File(pay.downloadDir + "/umspay.apk").length() > 0);
    }

    @Test
    public void bankCardPayOfPaidOrdersSaysItFailed() throws Exception {
        WeShopPayActivity pay = pay().get();
        // Pays the orders on the server first, so the card pay that follows is refused.
        HttpClient.request(pay, ServerConfig.getBaseUrl(pay, "") + "/pay/WebPay.aspx?TIDs=" + WeShopPayActivity.getOrderIds(pay) + "&Confirm=1",
                0, false, false);
        choose(pay, 1);
        ShopTestSupport.waitFor(() -> pay.getString(R.string.pay_failed).equals(ShadowToast.getTextOfLatestToast()));
        // The failure is only a toast, and the progress dialog is gone.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pluginDownloadThatFailsInstallsNothing() throws Exception {
        WeShopPayActivity pay = pay().get();
        choose(pay, 1);
        AlertDialog offer = alert();
        // The server is stopped after the offer is shown, so only the download fails.
        ShopTestSupport.stopServer();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShopTestSupport.waitFor(() -> pay.getString(R.string.error_connect_retry).equals(ShadowToast.getTextOfLatestToast()));
        // A failed download closes its dialog and starts no install.
        assertTrue(!WeShopPayActivity.getDownloadDialog(pay).isShowing());
        assertTrue(shadowOf(pay).getNextStartedActivity() == null);
    }

    /** The order submit page of the tea room, opened as its menu entry does, once its prices show. */
    private static BaseActivity booking() throws Exception {
        ActionItem item = new ActionItem();
        item.actionType = 231;
        item.actionParam = "&BookingID=1";
        main home = ShopTestSupport.home();
        ActionLauncher.launch(home, item, null);
        BaseActivity page = ShopTestSupport.startedBase(home);
        // 30.00 a day for the default single day.
        ShopTestSupport.waitFor(() -> text(page, R.id.submit_total).equals("Total: ¥30.00"));
        return page;
    }

    private static <T extends View> ArrayList<T> views(View root, Class<T> type, ArrayList<T> found) {
        // Adds the root before its children, so the list is in depth-first order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views(((ViewGroup) root).getChildAt(i), type, found);
        }
        return found;
    }

    /** Types the days into the range dialog and takes them. */
    private static void days(BaseActivity page, String days) {
        page.findViewById(R.id.submit_range).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        views(dialog, EditText.class, new ArrayList<>()).get(0).setText(days);
        // The third button found in the dialog's view tree is the one that takes the days.
        views(dialog, Button.class, new ArrayList<>()).get(2).performClick();
    }

    @Test
    public void submitPageCountsTheDaysAndCouponThenOpensThePayTypes() throws Exception {
        BaseActivity page = booking();
        assertEquals("¥30.00 a day", text(page, R.id.submit_price));
        ListView coupons = page.findViewById(R.id.submit_coupons);
        View first = coupons.getAdapter().getView(0, null, coupons);
        assertEquals(java.util.List.of("Tea room coupon: 15.00 off"), ShopTestSupport.texts(first));
        assertEquals(java.util.List.of("Coupon of 5.00"), ShopTestSupport.texts(coupons.getAdapter().getView(1, null, coupons)));
        days(page, "3");
        assertEquals("3 days", text(page, R.id.submit_range));
        // 3 days at 30.00: 90.00.
        ShopTestSupport.waitFor(() -> text(page, R.id.submit_total).equals("Total: ¥90.00"));
        coupons.performItemClick(first, 0, 0);
        assertEquals("Tea room coupon: 15.00 off", text(page, R.id.submit_coupon));
        // With the 15.00 coupon: 90.00 - 15.00 = 75.00.
        ShopTestSupport.waitFor(() -> text(page, R.id.submit_total).equals("Total: ¥75.00"));
        page.findViewById(R.id.submit_button).performClick();
        Intent pay = ShopTestSupport.started(page);
        assertEquals(PaylistActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(234, ((ActionItem) pay.getSerializableExtra("ActionItem")).actionType);
    }

    @Test
    public void submitPageShowsTheServersRefusalOfTheDays() throws Exception {
        BaseActivity page = booking();
        days(page, "0");
        // Zero days is refused by the server, with its message shown.
        assertEquals("Book from 1 to 7 days.", message(alert()));
    }

    /** The pay types of the tea room booked for two days. */
    private static PaylistActivity paylist() throws Exception {
        BaseActivity page = booking();
        days(page, "2");
        // 2 days at 30.00: 60.00, with no coupon taken.
        ShopTestSupport.waitFor(() -> text(page, R.id.submit_total).equals("Total: ¥60.00"));
        page.findViewById(R.id.submit_button).performClick();
        return Robolectric.buildActivity(PaylistActivity.class, ShopTestSupport.started(page)).setup().get();
    }

    private static void choose(PaylistActivity pay, int position) {
        ListView list = pay.findViewById(R.id.pay_list);
        list.getAdapter().getView(position, null, list).performClick();
    }

    @Test
    public void paylistWalletAnswersUnpaid() throws Exception {
        PaylistActivity pay = paylist();
        choose(pay, 0);
        assertEquals("The payment was cancelled.", message(alert()));
        // The booking's order (1003, for 60.00) waits unpaid.
        assertEquals("To pay: 60.00", HttpClient.request(pay, ServerConfig.getBaseUrl(pay, "") + "/pay/WebPay.aspx?TIDs=1003",
                0, false, false).getJsonValue("StatusInfo").getString("Message"));
    }

    @Test
    public void paylistBankCardCheckFailsThenRetriesOrCloses() throws Exception {
        PaylistActivity pay = paylist();
        choose(pay, 1);
        AlertDialog failed = alert();
        assertEquals(pay.getString(R.string.wechat_verify_error), message(failed));
        // The positive button retries the check, which fails again with a new dialog.
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != failed);
        // The negative button closes the pay types.
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShopTestSupport.waitFor(pay::isFinishing);
    }

    @Test
    public void paylistPayThatCannotReachTheServerSaysItFailed() throws Exception {
        PaylistActivity pay = paylist();
        // The server is stopped before the pay type is chosen.
        ShopTestSupport.stopServer();
        choose(pay, 1);
        ShopTestSupport.waitFor(() -> pay.getString(R.string.pay_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void finishedPageMessagesTheSeller() throws Exception {
        WeShopPayActivity pay = pay().get();
        // Cancelling reaches the finished page with the orders left unpaid.
        pay.findViewById(R.id.pay_cancel).performClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BaseActivity finish = ShopTestSupport.startedBase(pay);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username)).setText("lee");
        ((EditText) login.findViewById(R.id.login_password)).setText("tea123");
        // Logs lee in again through the login screen before the seller's messages are opened.
        login.findViewById(R.id.login_login).performClick();
        ShopTestSupport.waitFor(login::isFinishing);
        finish.findViewById(R.id.finish_seller).performClick();
        BaseActivity messages = ShopTestSupport.startedBase(finish);
        assertTrue(ShopTestSupport.texts(messages.findViewById(R.id.base_container)).contains("Tea House: Your tea set is on its way."));
    }
}
