package cn.ralrotra.client2414455;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2414455.component.XListView;

/** My coupons (260): the paged list, accepting and rejecting an offer, drawing a coupon by key. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /**
     * Stopping first makes a server left running by another test class give way to a fresh one.
     */
    @Before
    public void server() throws Exception {
        // A fresh server, so coupons changed by one test are back for the next.
        ShopTestSupport.stopServer();
        ShopTestSupport.startServer();
        // This user owns the coupons the list tests count; noCouponsShowTheEmptyView logs in again
        // as someone else.
        ShopTestSupport.logIn("lee", "tea123");
    }

    /** My coupons as the app opens it: home, the news page's "More" menu, its My coupons item. */
    private static MyCouponActivity coupons() throws Exception {
        // Opens through the real menu path, so a menu item that starts the wrong screen fails the
        // class check below.
        Intent intent = ShopTestSupport.started(ShopTestSupport.newsMenu("My coupons"));
        assertEquals(MyCouponActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
    }

    /**
     * The adapter's count holds two rows beyond the coupons, the header at position 0 being one of
     * them, so this waits until exactly rows coupon rows are shown.
     */
    private static XListView shown(MyCouponActivity coupons, int rows) throws InterruptedException {
        XListView list = coupons.findViewById(R.id.coupon_list);
        ShopTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - 2 == rows);
        return list;
    }

    /** The texts of the list's row at the position (0 is the pull-down header), as its adapter makes it. */
    private static List<String> row(XListView list, int position) {
        return ShopTestSupport.texts(list.getAdapter().getView(position, null, list));
    }

    /** Types the key into the draw dialog and taps its OK. */
    private static Dialog draw(MyCouponActivity coupons, String key) {
        coupons.findViewById(R.id.coupon_draw).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.coupon_key)).setText(key);
        dialog.findViewById(R.id.coupon_draw_ok).performClick();
        return dialog;
    }

    @Test
    public void couponsListInThreeKindsPageRefreshAndLaunchARowsAction() throws Exception {
        MyCouponActivity coupons = coupons();
        // The first page holds 21 coupons and is not the last one.
        XListView list = shown(coupons, 21);
        assertTrue(ShopTestSupport.texts(coupons.actionView).contains("My coupons"));
        assertEquals(List.of("¥10 off tea", "Tea House", "For orders over ¥100", "Valid: 2026.12.01-2027.01.31"), row(list, 1));
        assertEquals(List.of("¥5 off cups", "Tea House", "Cash ¥5", "A gift for new members", "Accept", "Reject"), row(list, 2));
        assertEquals(List.of("Free shipping", "Shipping free", "One order ships free", "Accept", "Reject"), row(list, 3));
        assertEquals(List.of("Tea stamp 1", "Valid: ∞"), row(list, 4));
        assertEquals(List.of("Shop credit", "Tea House", "For 120 points", "Valid: ∞"), row(list, 21));
        assertFalse(list.lastPage);

        // The second page adds one row, 21 to 22, and is the last.
        list.startLoadMore();
        shown(coupons, 22);
        assertTrue(list.lastPage);
        assertEquals(List.of("Tea stamp 18", "Valid: ∞"), row(list, 22));
        // A refresh starts over from the first page, so the count drops back to 21.
        coupons.onRefresh();
        shown(coupons, 21);

        // Row 4, a stamp, is tapped before row 1, and the launch checked next is expected to be
        // row 1's Goods page.
        list.performItemClick(null, 4, 4);
        list.performItemClick(null, 1, 1);
        Intent goods = ShopTestSupport.started(coupons);
        assertEquals("Goods", ((unnamed.ActionItem) goods.getSerializableExtra("ActionItem")).name);
        assertTrue(goods.hasExtra("PageData"));
    }

    @Test
    public void anAcceptedOfferBecomesTheUsersAndARejectedOneGoes() throws Exception {
        MyCouponActivity coupons = coupons();
        XListView list = shown(coupons, 21);
        // Accepting turns the offer into a coupon of the user's own: its Accept, Reject, cash and
        // note texts go, and its validity shows.
        list.getAdapter().getView(2, null, list).findViewById(R.id.coupon_open).performClick();
        ShopTestSupport.waitFor(() -> row(list, 2).equals(List.of("¥5 off cups", "Tea House", "Valid: ∞")));
        View offer = list.getAdapter().getView(3, null, list);
        // Rejecting removes the row, so the stamp that was at row 4 moves up to row 3.
        offer.findViewById(R.id.coupon_delete).performClick();
        ShopTestSupport.waitFor(() -> row(list, 3).equals(List.of("Tea stamp 1", "Valid: ∞")));
        assertTrue(list.lastPage);

        // The offer is gone: accepting it again fails, and the list is not loaded again.
        Object adapter = list.getAdapter();
        offer.findViewById(R.id.coupon_open).performClick();
        // The refused request gets time to come back, and a condition that holds at once still
        // gives waitFor one pass before the check.
        Thread.sleep(500);
        ShopTestSupport.waitFor(() -> true);
        // Identity, not equality: a reload of the list would set a new adapter.
        assertTrue(adapter == list.getAdapter());
    }

    @Test
    public void drawingRefusesAnEmptyKeyToastsAWrongOneAndListsTheDrawnCoupon() throws Exception {
        MyCouponActivity coupons = coupons();
        XListView list = shown(coupons, 21);

        // An empty key closes the dialog without opening another and without showing progress, so
        // nothing is sent.
        Dialog dialog = draw(coupons, "");
        assertFalse(dialog.isShowing());
        assertTrue(dialog == ShadowDialog.getLatestDialog());
        assertFalse(MyCouponActivity.getProgressDialog(coupons).isShowing());

        draw(coupons, "NO-SUCH-KEY");
        ShopTestSupport.waitFor(() -> "No coupon has that key.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyCouponActivity.getProgressDialog(coupons).isShowing());

        // A drawn coupon is listed first, at row 1, once the list has reloaded.
        draw(coupons, "TEA2027");
        ShopTestSupport.waitFor(() -> row(list, 1).contains("¥20 off tea"));
        assertEquals(List.of("¥20 off tea", "Tea House", "Valid: 2027.01.01-2027.03.31"), row(list, 1));
        assertFalse(MyCouponActivity.getProgressDialog(coupons).isShowing());
    }

    @Test
    public void drawingWithoutTheServerSaysSoAndClosesTheProgress() throws Exception {
        MyCouponActivity coupons = coupons();
        shown(coupons, 21);
        // The server stops only after the list has loaded, so it is the draw alone that fails.
        ShopTestSupport.stopServer();
        draw(coupons, "TEA2027");
        ShopTestSupport.waitFor(() -> coupons.getString(R.string.error_connect_retry).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyCouponActivity.getProgressDialog(coupons).isShowing());
    }

    @Test
    public void noCouponsShowTheEmptyView() throws Exception {
        // Another user than the one with the coupons.
        ShopTestSupport.logIn("ann", "ann123");

        MyCouponActivity coupons = coupons();
        View empty = coupons.findViewById(R.id.coupon_empty);
        ShopTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, coupons.findViewById(R.id.coupon_list).getVisibility());
        // With no coupons the list is hidden and never gets an adapter.
        assertNull(((XListView) coupons.findViewById(R.id.coupon_list)).getAdapter());
    }
}
