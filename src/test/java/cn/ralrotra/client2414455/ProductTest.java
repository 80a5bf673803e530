package cn.ralrotra.client2414455;

import static cn.ralrotra.client2414455.ShopTestSupport.started;
import static cn.ralrotra.client2414455.ShopTestSupport.startedBase;
import static cn.ralrotra.client2414455.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2414455.component.MyBorderTextView;
import cn.ralrotra.client2414455.component.MyRange;
import cn.ralrotra.client2414455.view.MListView;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonNode;
import unnamed.PicEntry;
import unnamed.ServerConfig;

/** The product page and the picture picker. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * Each test starts the shop server and blanks the stored login string, so a test that needs a
     * user logs in itself; buyNowAsksToLogInFirst depends on starting with no login.
     */
    @Before
    public void server() throws Exception {
        ShopTestSupport.startServer();
        ServerConfig.loginString = "";
    }

    /**
     * Launches action type 220 for the given product id from a bare activity, then opens the
     * activity it started and returns its detail page view.
     */
    private static WeShopDetailPageView product(int id) throws Exception {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
        ActionLauncher.launch(from, new ActionItem(new JsonNode("{'ActionType':220,'ActionID':" + id + "}")), null);
        return (WeShopDetailPageView) startedBase(from).findViewById(R.id.detail_page);
    }

    /**
     * Waits until the newest dialog is a showing AlertDialog, because the cast below fails on any
     * other dialog type.
     */
    private static String latestMessage() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void aGoodsRowOpensTheProductPage() throws Exception {
        // Opens the third home grid cell, then row 1 of its goods list; the product page must show
        // the names, price, shop and favourite label, plus three comments.
        main home = ShopTestSupport.home();
        ((GridView) home.findViewById(R.id.home_grid)).getChildAt(2).performClick();
        BaseActivity goods = startedBase(home);
        MListView list = (MListView) BaseActivity.getContainer(goods).getChildAt(0);
        MListView.getAdapter(list).getView(1, null, list).performClick();
        BaseActivity page = startedBase(goods);
        View detail = page.findViewById(R.id.detail_page);
        assertTrue(ShopTestSupport.texts(detail).containsAll(List.of("Cup", "¥12.50", "Tea shop", "Saucer", "☆ Favourite")));
        ListView comments = detail.findViewById(R.id.detail_comment_layout);
        assertEquals(3, comments.getAdapter().getCount());
    }

    /**
     * Returns the child of the row whose text is exactly the label. Every child is cast to
     * TextView, so a row may hold only text views. A missing label fails the test with that label
     * as the message.
     */
    private static MyBorderTextView button(View page, int row, String text) {
        ViewGroup buttons = page.findViewById(row);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (((TextView) buttons.getChildAt(i)).getText().toString().equals(text)) {
                return (MyBorderTextView) buttons.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void specAndSizeSetStockPriceAndSku() throws Exception {
        // White plus Large gives stock 2, price ¥15.00 and sku 12. Child 2 of the range raises the
        // quantity: three presses stop at 2, the stock, so the total is 2 × ¥15.00 = ¥30.00. Blue
        // disables Small and shows stock 0. Pressing Blue a second time clears the choice: sku -1
        // and an empty stock line. White brings ¥15.00 back.
        WeShopDetailPageView page = product(1);
        button(page, R.id.detail_specs, "White").performClick();
        button(page, R.id.detail_sizes, "Large").performClick();
        assertEquals("Stock: 2", text(page, R.id.detail_selected));
        assertEquals("¥15.00", text(page, R.id.detail_total));
        assertEquals(12, WeShopDetailPageView.getSkuId(page));
        MyRange range = page.findViewById(R.id.detail_quantity);
        for (int i = 0; i < 3; i++) {
            range.getChildAt(2).performClick();
        }
        assertEquals(2, range.getValue());
        assertEquals("¥30.00", text(page, R.id.detail_total));
        button(page, R.id.detail_specs, "Blue").performClick();
        assertFalse(button(page, R.id.detail_sizes, "Small").isEnabled());
        assertEquals("Stock: 0", text(page, R.id.detail_selected));
        button(page, R.id.detail_specs, "Blue").performClick();
        assertEquals(-1, WeShopDetailPageView.getSkuId(page));
        assertEquals("", text(page, R.id.detail_selected));
        button(page, R.id.detail_specs, "White").performClick();
        assertEquals("¥15.00", text(page, R.id.detail_total));
    }

    @Test
    public void linksOpenTheRecommendedItemAndTheShop() throws Exception {
        // Recommendation 0 opens the Saucer page, where Plain has stock 9 and sku 21. The shop
        // link starts an activity carrying a "PersonInfo" extra.
        WeShopDetailPageView page = product(1);
        ((ViewGroup) page.findViewById(R.id.detail_recommend)).getChildAt(0).performClick();
        View saucer = startedBase(WeShopDetailPageView.getActivity(page)).findViewById(R.id.detail_page);
        button(saucer, R.id.detail_specs, "Plain").performClick();
        assertEquals("Stock: 9", text(saucer, R.id.detail_selected));
        assertEquals(21, WeShopDetailPageView.getSkuId((WeShopDetailPageView) saucer));
        page.findViewById(R.id.detail_shop).performClick();
        assertTrue(started(WeShopDetailPageView.getActivity(page)).hasExtra("PersonInfo"));
    }

    @Test
    public void addToCartOpensThePanelThenAddsTheChosenSku() throws Exception {
        // The first press only unfolds the choice panel. A press with no spec or size gives a
        // hint. Only after White and Small are chosen does it add, and the badge then shows the
        // new cart count.
        ShopTestSupport.logIn("lee", "tea123");
        WeShopDetailPageView page = product(1);
        page.findViewById(R.id.detail_add_cart).performClick();
        waitFor(() -> !WeShopDetailPageView.isFolded(page));
        page.findViewById(R.id.detail_add_cart).performClick();
        waitFor(() -> ShadowToast.showedToast("Please choose the spec and size first."));
        button(page, R.id.detail_specs, "White").performClick();
        button(page, R.id.detail_sizes, "Small").performClick();
        page.findViewById(R.id.detail_add_cart).performClick();
        waitFor(() -> ShadowToast.showedToast("Added to the cart."));
        assertTrue(MyApplication.cartCount > 0);
        assertEquals("" + MyApplication.cartCount, text(page, R.id.detail_cart_badge));
    }

    @Test
    public void buyNowAsksToLogInFirst() throws Exception {
        // The panel is already open from the first press, so the second press reaches the login
        // check, shows a toast and starts nothing. After logging in, one press on the quantity
        // makes it 2, and checkout row 1 lists that line.
        WeShopDetailPageView page = product(1);
        page.findViewById(R.id.detail_buy).performClick();
        waitFor(() -> !WeShopDetailPageView.isFolded(page));
        page.findViewById(R.id.detail_buy).performClick();
        assertEquals("Please log in first.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(WeShopDetailPageView.getActivity(page)).getNextStartedActivity());
        ShopTestSupport.logIn("lee", "tea123");
        button(page, R.id.detail_specs, "White").performClick();
        button(page, R.id.detail_sizes, "Large").performClick();
        ((MyRange) page.findViewById(R.id.detail_quantity)).getChildAt(2).performClick();
        page.findViewById(R.id.detail_buy).performClick();
        BaseActivity checkout = startedBase(WeShopDetailPageView.getActivity(page));
        ListView lines = checkout.findViewById(R.id.cart_list);
        assertEquals(List.of("Cup (White, Large)", "¥15.00", "2"), ShopTestSupport.texts(lines.getAdapter().getView(1, null, lines)));
    }

    @Test
    public void favouriteGoesOnAndOff() throws Exception {
        ShopTestSupport.logIn("lee", "tea123");
        // Product 2 shows the empty layout. Each press flips the star and its toast, and the waits
        // cover the server round trip.
        WeShopDetailPageView page = product(2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail_empty_layout).getVisibility());
        page.findViewById(R.id.detail_favorite).performClick();
        waitFor(() -> text(page, R.id.detail_favorite).equals("★ Favourite"));
        assertEquals("Added to your favourites.", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.detail_favorite).performClick();
        waitFor(() -> text(page, R.id.detail_favorite).equals("☆ Favourite"));
        assertEquals("Removed from your favourites.", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.detail_favorite).performClick();
        waitFor(() -> text(page, R.id.detail_favorite).equals("★ Favourite"));
    }

    @Test
    public void tabsTheExpandingSectionAndTheGallery() throws Exception {
        WeShopDetailPageView page = product(1);
        page.findViewById(R.id.detail_pictures).performClick();
        ViewGroup pictures = (ViewGroup) BaseActivity.getContainer(startedBase(WeShopDetailPageView.getActivity(page))).getChildAt(0);
        // The pictures page tags each picture with its full URL, built from the configured base
        // URL.
        assertEquals(ServerConfig.getBaseUrl(page.getContext(), "") + "/img/cup2.png", pictures.getChildAt(1).getTag());
        page.findViewById(R.id.detail_tab_2).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail_tab_content_2).getVisibility());
        page.findViewById(R.id.detail_arrow).performClick();
        waitFor(() -> !WeShopDetailPageView.isFolded(page));
        page.findViewById(R.id.detail_arrow).performClick();
        waitFor(() -> WeShopDetailPageView.isFolded(page));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.detail_expand).getVisibility());
        Gallery gallery = page.findViewById(R.id.detail_gallery);
        gallery.performItemClick(null, 1, 1);
        Intent album = shadowOf(WeShopDetailPageView.getActivity(page)).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        // Gallery item 1 opens AlbumActivity with both product pictures.
        assertEquals(2, album.getStringArrayExtra("piclist").length);

        // A swipe from the second picture pages back to the first and leaves the side menu closed; on the first it slides it out.
        BaseActivity activity = WeShopDetailPageView.getActivity(page);
        gallery.setSelection(1);
        // Lays the gallery out at its second picture.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        swipe(activity, gallery);
        assertEquals(0, gallery.getSelectedItemPosition());
        assertEquals(View.GONE, activity.findViewById(R.id.base_cover).getVisibility());
        gallery.setSelection(0);
        swipe(activity, gallery);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.base_cover).getVisibility());
    }

    /**
     * A rightward drag at the vertical middle of the view. It presses at x = 10, moves from 40 to
     * 400 in 30-pixel steps (13 moves) and lifts at 400. Event times equal x in milliseconds. The
     * x values are window coordinates, not offsets into the view.
     */
    private static void swipe(BaseActivity activity, View over) {
        int[] at = new int[2];
        over.getLocationInWindow(at);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, at[1] + over.getHeight() / 2, 0));
        for (int x = 40; x <= 400; x += 30) {
            activity.dispatchTouchEvent(MotionEvent.obtain(0, x, MotionEvent.ACTION_MOVE, x, at[1] + over.getHeight() / 2, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_UP, 400, at[1] + over.getHeight() / 2, 0));
    }

    /** The live threads whose name starts with the mark or whose stack names it. */
    private static List<Thread> threads(String mark) {
        List<Thread> found = new ArrayList<>();
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            // Arrays.toString joins every frame, so a mark also matches a class named anywhere in
            // the thread's stack.
            if (thread.getName().startsWith(mark) || java.util.Arrays.toString(stack).contains(mark)) {
                found.add(thread);
            }
        });
        return found;
    }

    @Test
    public void comingBackToTheProductLeavesNoIdleThreads() throws Exception {
        // The product activity is built from the intent the launcher started. Three full
        // pause-to-resume cycles must leave the number of "pool-" threads unchanged.
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
        ActionLauncher.launch(from, new ActionItem(new JsonNode("{'ActionType':220,'ActionID':1}")), null);
        ActivityController<BaseActivity> page = Robolectric.buildActivity(BaseActivity.class, started(from)).setup();
        int before = threads("pool-").size();
        for (int i = 0; i < 3; i++) {
            page.pause().stop().restart().start().resume();
        }
        assertEquals(before, threads("pool-").size());
    }

    @Test
    public void theGalleryStopsScrollingWhenThePageCloses() throws Exception {
        // Scroll threads left over from earlier tests are taken out, so only those of this page
        // are checked. Each must end within one second of destroy.
        List<Thread> before = threads("WeShopAutoScrollTask");
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
        ActionLauncher.launch(from, new ActionItem(new JsonNode("{'ActionType':220,'ActionID':1}")), null);
        ActivityController<BaseActivity> page = Robolectric.buildActivity(BaseActivity.class, started(from)).setup();
        List<Thread> scrolls = threads("WeShopAutoScrollTask");
        scrolls.removeAll(before);
        assertFalse(scrolls.isEmpty());
        page.pause().stop().destroy();
        for (Thread scroll : scrolls) {
            scroll.join(1000);
            assertFalse(scroll.isAlive());
        }
    }

    @Test
    public void aReplyIsPostedOnTopAndDeleted() throws Exception {
        // Bo replies to Amy's comment. The input is prefilled with "@Amy:", sending clears it, and
        // the reply appears at the top with a delete control.
        ShopTestSupport.logIn("Bo", "bo123");
        WeShopDetailPageView page = product(1);
        ListView comments = page.findViewById(R.id.detail_comment_layout);
        waitFor(() -> comments.getChildCount() == 3);
        comments.getChildAt(0).findViewById(R.id.reply_btn).performClick();
        TextView input = page.findViewById(R.id.detail_comment_input);
        assertEquals("@Amy:", input.getText().toString());
        input.append(" so it is");
        page.findViewById(R.id.detail_comment_send).performClick();
        waitFor(() -> input.getText().length() == 0);
        waitFor(() -> comments.getChildCount() == 3
                && text(comments.getChildAt(0), R.id.content_text).equals("@Amy: so it is"));
        View delete = comments.getChildAt(0).findViewById(R.id.delete_text);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitFor(() -> {
            // Every poll advances the main looper by 100 ms, so delayed main-thread work after the
            // delete gets to run; a plain wait would never see the count change.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return comments.getAdapter().getCount() == 2;
        });
        assertEquals("The blue one is lovely.", text(comments.getChildAt(0), R.id.content_text));
    }

    @Test
    public void postingWithoutALoginShowsTheServersMessage() throws Exception {
        // With no login the server refuses the post, and its message is shown in an alert dialog.
        WeShopDetailPageView page = product(1);
        ((TextView) page.findViewById(R.id.detail_comment_input)).setText("Hello");
        page.findViewById(R.id.detail_comment_send).performClick();
        assertEquals("Please log in first.", latestMessage());
    }

    @Test
    public void aProductNoLongerSoldShowsTheServersMessage() throws Exception {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
        // For id 99 the server's message is shown and no product activity is started.
        ActionLauncher.launch(from, new ActionItem(new JsonNode("{'ActionType':220,'ActionID':99}")), null);
        assertEquals("This product is no longer sold.", latestMessage());
        assertEquals(null, shadowOf(from).getNextStartedActivity());
    }

    /** The media store: Camera with 2 images, Trips with 11; a new photo gets id 999. */
    public static final class MediaStoreProvider extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            if (!uri.toString().contains("thumbnails")) {
                MatrixCursor albums = new MatrixCursor(new String[] { "bucket_display_name" });
                albums.addRow(new Object[] { "Trips" });
                albums.addRow(new Object[] { "Camera" });
                return albums;
            }
            MatrixCursor thumbs = new MatrixCursor(columns);
            int first = args[0].equals("Camera") ? 101 : 201;
            for (int id = first; id < first + (first == 101 ? 2 : 11); id++) {
                thumbs.addRow(new Object[] { id, 1, "/sdcard/" + id + ".jpg", id });
            }
            return thumbs;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, 999);
        }

        public String getType(Uri uri) {
            return null;
        }

        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void albumPickerPicksUpToNineTakesAPhotoAndReturnsThePicks() throws Exception {
        // Of the two starting picks only one counts, giving 1/9. Trips has 11 photos, and its grid
        // has 12 cells because cell 0 is the camera. Clicking cells 1 to 9 reaches 9/9, so the
        // ninth click is refused. Removing strip entry 1 gives 8/9. Re-picking cell 1 gives 9/9,
        // and clicking the already picked cell 2 drops back to 8/9.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ActionItem item = new ActionItem();
        item.actionType = 200007;
        ArrayList<PicEntry> picks = new ArrayList<>(List.of(new PicEntry(102, 1), new PicEntry(0, 3)));
        BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)
                .putParcelableArrayListExtra("SelectedPics", picks)).setup().get();
        ListView albums = picker.findViewById(R.id.cropAlbumListe);
        assertEquals("Camera (2)", ((TextView) albums.getAdapter().getView(0, null, albums)).getText().toString());
        TextView count = picker.findViewById(R.id.album_count);
        assertEquals("1/9", count.getText().toString());
        albums.getAdapter().getView(1, null, albums).performClick();
        GridView photos = picker.findViewById(R.id.album_photos);
        assertEquals(12, photos.getAdapter().getCount());
        for (int i = 1; i <= 9; i++) {
            photos.performItemClick(null, i, i);
        }
        assertEquals("9/9", count.getText().toString());
        GridView strip = picker.findViewById(R.id.album_strip);
        strip.getAdapter().getView(1, null, strip).performClick();
        assertEquals("8/9", count.getText().toString());
        photos.performItemClick(null, 1, 1);
        assertEquals("9/9", count.getText().toString());
        photos.performItemClick(null, 2, 2);
        assertEquals("8/9", count.getText().toString());
        // Storage is marked mounted before the camera cell is pressed. The camera result adds the
        // provider's new id 999, giving 9/9.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        photos.getAdapter().getView(0, null, photos).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals("9/9", count.getText().toString());
        picker.findViewById(R.id.album_done).performClick();
        // Done returns code 50000 and ten entries: the nine counted picks, with the photo at index
        // 8, followed by the type-3 entry.
        assertEquals(50000, shadowOf(picker).getResultCode());
        ArrayList<PicEntry> back = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics");
        assertEquals(10, back.size());
        assertEquals(999, back.get(8).id);
        assertEquals(3, back.get(9).type);
    }
}
