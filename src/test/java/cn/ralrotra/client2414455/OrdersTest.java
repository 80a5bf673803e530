package cn.ralrotra.client2414455;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/** My orders (232), an order's detail (233), its logistics (244) and a dispute (245). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Every test starts logged in as lee; the orders asked for belong to that user.
     */
    @Before
    public void server() throws Exception {
        ShopTestSupport.startServer();
        ShopTestSupport.logIn("lee", "tea123");
    }

    /** Launches the action from the home screen, as the account page's order filters do. */
    private static main launch(int type, String param) throws Exception {
        main home = ShopTestSupport.home();
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.actionParam = param;
        ActionLauncher.launch(home, item, null);
        // Returns home, not the new screen; callers take that from started or startedBase.
        return home;
    }

    /**
     * Skips progress dialogs and dialogs no longer showing, so only the answer counts.
     */
    private static AlertDialog alert() throws InterruptedException {
        ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Writes the message on the dispute screen that the intent starts and sends it. */
    private static WeShopArgueActivity argue(Intent intent, String message) throws InterruptedException {
        assertEquals(WeShopArgueActivity.class.getName(), intent.getComponent().getClassName());
        WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
        ((EditText) argue.findViewById(R.id.argue_message)).setText(message);
        argue.findViewById(R.id.argue_submit).performClick();
        return argue;
    }

    /** The texts of the list's row at the position, as its adapter makes it. */
    private static java.util.List<String> row(ListView list, int position) {
        return ShopTestSupport.texts(list.getAdapter().getView(position, null, list));
    }

    @Test
    public void myOrdersListTheFilteredOrdersAndConfirmTheSecondAction() throws Exception {
        // Action 232 with FilterType=5 lists a single shipped order.
        BaseActivity orders = ShopTestSupport.startedBase(launch(232, "FilterType=5"));
        ListView list = orders.findViewById(R.id.order_list);
        ShopTestSupport.waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // The row's image arrives later; waiting for it makes sure the row is complete before its
        // texts are read.
        ShopTestSupport.waitFor(() -> ((android.widget.ImageView) row.findViewById(R.id.imageView1)).getDrawable() != null);
        // Texts come in view order; both link buttons show on an order not yet disputed.
        assertEquals(java.util.List.of("Order 1001", "Tea House", "Shipped", "¥186.00", "1 items", "Logistics", "Dispute"),
                ShopTestSupport.texts(row));
        row.performClick();
        assertEquals("&OID=1001", ShopTestSupport.started(orders).getStringExtra("OrderDetail"));
        row.findViewById(R.id.LinkButton1).performClick();
        assertEquals("&OID=1001", ShopTestSupport.started(orders).getStringExtra("Logistic"));

        // The dispute asks first; only the positive button goes on to the dispute screen.
        row.findViewById(R.id.LinkButton2).performClick();
        AlertDialog confirm = alert();
        assertEquals("Dispute this order?", message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent request = ShopTestSupport.started(orders);
        // The list screen's request carries the item id, the order and toUID, in this order.
        assertEquals("&itemid=11&OID=1001&toUID=7", ((ActionItem) request.getSerializableExtra("ActionItem")).actionParam);
        WeShopArgueActivity argue = argue(request, "The cups came broken");
        ShopTestSupport.waitFor(argue::isFinishing);
        // 60235 is the code the dispute screen finishes with; fed back to the orders screen, it
        // reloads the list.
        assertEquals(60235, shadowOf(argue).getResultCode());

        shadowOf(orders).receiveResult(request, 60235, null);
        ShopTestSupport.waitFor(() -> list.getChildCount() == 1 && ShopTestSupport.texts(list.getChildAt(0)).contains("Disputed"));
        // contains matches whole texts, so "Disputed" does not count: the Dispute action is gone.
        assertFalse(ShopTestSupport.texts(list).contains("Dispute"));

        orders.findViewById(R.id.order_home).performClick();
        Intent home = shadowOf(orders).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // The flags are exactly CLEAR_TOP and SINGLE_TOP, so the existing home is brought back
        // rather than stacked anew.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }

    @Test
    public void myOrdersLoadAgainAfterALoadThatFailed() throws Exception {
        BaseActivity orders = ShopTestSupport.startedBase(launch(232, "FilterType=6"));
        ListView list = orders.findViewById(R.id.order_list);
        ShopTestSupport.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.LinkButton2).performClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent request = ShopTestSupport.started(orders);
        // An empty loginString counts as logged out, so this reload fails with the log-in alert;
        // the same result after logging in again loads the list.
        unnamed.ServerConfig.loginString = "";
        shadowOf(orders).receiveResult(request, 60235, null);
        assertEquals("Please log in first.", message(alert()));
        ShopTestSupport.logIn("lee", "tea123");
        shadowOf(orders).receiveResult(request, 60235, null);
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void orderDetailShowsGoodsAndSummaryAndReloadsAfterAChange() throws Exception {
        BaseActivity detail = ShopTestSupport.startedBase(launch(233, "&OID=1002"));
        ListView list = detail.findViewById(R.id.order_detail_list);
        ShopTestSupport.waitFor(() -> list.getAdapter() != null);
        // Row 0 is the first item. Row 2 sums rows 0 and 1: 4 + 1 = 5 items, 4 × ¥12.50 + ¥3.00 =
        // ¥53.00, and ¥53.00 + ¥5.00 = ¥58.00.
        assertEquals(java.util.List.of("Notebook", "Paper Shop", "¥12.50", "Qty: 4", "Logistics", "Dispute"),
                row(list, 0));
        assertEquals(java.util.List.of("5", "¥53.00", "¥5.00", "¥58.00", "¥0.00"), row(list, 2));
        // The order's own actions sit in the same parent as the first action button.
        assertEquals(java.util.List.of("Logistics", "Dispute"),
                ShopTestSupport.texts((View) detail.findViewById(R.id.order_detail_action1).getParent()));

        // On the detail screen an item's dispute goes straight to the form without confirming, and
        // its parameters put the order first.
        list.getAdapter().getView(1, null, list).findViewById(R.id.order_action2).performClick();
        Intent request = ShopTestSupport.started(detail);
        assertEquals("&OID=1002&itemid=22", ((ActionItem) request.getSerializableExtra("ActionItem")).actionParam);
        WeShopArgueActivity argue = argue(request, "No pen in the box");
        ShopTestSupport.waitFor(argue::isFinishing);
        shadowOf(detail).receiveResult(request, 60235, null);
        ShopTestSupport.waitFor(() -> row(list, 1).contains("Disputed"));
        // Once disputed, the row leads with "Disputed" and drops its Dispute action.
        assertEquals(java.util.List.of("Disputed", "Pen", "Paper Shop", "¥3.00", "Qty: 1", "Logistics"), row(list, 1));

        BaseActivity cup = ShopTestSupport.startedBase(launch(233, "&OID=1000"));
        ListView goods = cup.findViewById(R.id.order_detail_list);
        ShopTestSupport.waitFor(() -> goods.getAdapter() != null);
        // In order 1000, tapping a goods row opens the goods' detail screen.
        goods.getAdapter().getView(0, null, goods).performClick();
        assertTrue(ShopTestSupport.started(cup).hasExtra("WeShopDetail"));
    }

    @Test
    public void tappingAParcelSelectsItAndShowsItsTracking() throws Exception {
        BaseActivity logistic = ShopTestSupport.startedBase(launch(244, "&OID=1001"));
        LinearLayout parcels = logistic.findViewById(R.id.logistic_parcels);
        TextView traces = logistic.findViewById(R.id.logistic_traces);
        ShopTestSupport.waitFor(() -> parcels.getChildCount() == 2);
        // The first parcel's tracking shows before any tap.
        assertEquals("Picked up in Hangzhou\nArrived in Shanghai", traces.getText().toString());
        parcels.getChildAt(1).performClick();
        ShopTestSupport.waitFor(() -> traces.getText().toString().equals("Waiting for pick-up"));
        assertEquals(java.util.List.of("Parcel SF1001", "Parcel SF1002"), ShopTestSupport.texts(parcels));
        // Only the tapped parcel takes the selected colour.
        int selected = logistic.getColor(R.color.order_selected);
        assertEquals(selected, ((android.graphics.drawable.ColorDrawable) parcels.getChildAt(1).getBackground()).getColor());
        assertTrue(selected != ((android.graphics.drawable.ColorDrawable) parcels.getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void disputeRefusesAnEmptyMessageAndCloses() throws Exception {
        // A message of one space counts as empty: a toast appears and the screen stays open.
        WeShopArgueActivity argue = argue(ShopTestSupport.started(launch(245, "&OID=1002")), " ");
        ShopTestSupport.waitFor(() -> "Please say what went wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(argue.isFinishing());
        argue.findViewById(R.id.argue_close).performClick();
        assertTrue(argue.isFinishing());
    }

    @Test
    public void disputeThatCannotReachTheServerSaysSo() throws Exception {
        Intent request = ShopTestSupport.started(launch(245, "&OID=1002"));
        ShopTestSupport.stopServer();
        WeShopArgueActivity argue = argue(request, "Still no pen");
        // With the server down the dispute ends in a toast, the progress dialog closes, and the
        // form stays open for another try.
        ShopTestSupport.waitFor(() -> argue.getString(R.string.error_connect_retry).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
        assertFalse(argue.isFinishing());
    }

    @Test
    public void serverRefusalsAndFailuresShowTheirMessage() throws Exception {
        ShopTestSupport.startedBase(launch(244, "&OID=1002"));
        // Order 1002 has no parcels yet; the server's refusal shows as an alert.
        assertEquals("Nothing has been sent yet.", message(alert()));
        // The order is another user's.
        ShopTestSupport.logIn("ann", "ann123");
        ShopTestSupport.startedBase(launch(233, "&OID=1002"));
        assertEquals("No such order.", message(alert()));

        main home = ShopTestSupport.home();
        // With the server down the order list never opens; home shows the retry alert instead.
        ShopTestSupport.stopServer();
        ActionItem orders = new ActionItem();
        orders.actionType = 232;
        ActionLauncher.launch(home, orders, null);
        assertEquals(home.getString(R.string.error_connect_retry), message(alert()));
        assertTrue(shadowOf(home).getNextStartedActivity() == null);
    }
}
