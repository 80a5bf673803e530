package cn.ralrotra.client2414455;

import static cn.ralrotra.client2414455.ShopTestSupport.texts;
import static cn.ralrotra.client2414455.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.component.XListView;
import cn.ralrotra.client2414455.view.WeShopCommentListView;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DialogHelper;
import unnamed.ServerConfig;

/** The comment list (222) and the evaluation (246), as a comment and as finishing an order. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Before
    public void server() throws Exception {
        // Stopping first means every test gets a newly started server, even after a test that
        // stopped it or changed its comments.
        ShopTestSupport.stopServer();
        ShopTestSupport.startServer();
        ShopTestSupport.logIn("Amy", "amy123");
        // Registered under the "media" authority so the photo picker's queries reach Photos and
        // not the device's media store.
        Robolectric.setupContentProvider(Photos.class, "media");
    }

    /** The device's Camera album with the photos 101 and 102. */
    public static final class Photos extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // An album query is told from a photo query only by its first column starting with
            // "distinct", so columns must be non-null and non-empty.
            boolean albums = columns[0].startsWith("distinct");
            MatrixCursor cursor = new MatrixCursor(albums ? new String[] { "bucket_display_name" } : columns);
            if (albums) {
                cursor.addRow(new Object[] { "Camera" });
            } else if (uri.toString().contains("thumbnails")) {
                // Each row has four values, so the thumbnail query must ask for exactly four
                // columns; MatrixCursor.addRow throws IllegalArgumentException on any other count.
                cursor.addRow(new Object[] { 1, 1, "/sdcard/101.jpg", 101 });
                cursor.addRow(new Object[] { 2, 1, "/sdcard/102.jpg", 102 });
            } else {
                // A path lookup answers from the first selection argument, so args must hold at
                // least one value: "101" gives "/sdcard/101.jpg".
                cursor.addRow(new Object[] { "/sdcard/" + args[0] + ".jpg" });
            }
            return cursor;
        }

        /**
         * The picker only reads, so the writes change nothing and report no rows.
         */
        public Uri insert(Uri uri, ContentValues values) {
            return null;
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

    /** The entry of the news page's "More" menu, opened as the app opens it. */
    private static BaseActivity menu(String name) throws Exception {
        return ShopTestSupport.startedBase(ShopTestSupport.newsMenu(name));
    }

    /** The comment list, once it shows that many rows (the list adds its header and footer). */
    private static XListView shown(BaseActivity page, int rows) throws InterruptedException {
        XListView list = page.findViewById(R.id.comment_list);
        // The adapter also counts the header and footer, so a count of 22 means 20 comment rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - 2 == rows);
        return list;
    }

    private static View row(XListView list, int position) {
        // Position 0 is the header, so comment row n sits at adapter position n + 1.
        return list.getAdapter().getView(position + 1, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String message() throws InterruptedException {
        // A ProgressDialog is also an AlertDialog, so it is ruled out to wait for the message
        // dialog and not the loading one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void pagesTwentyAtATimeAndAnAvatarOpensItsPage() throws Exception {
        BaseActivity page = menu("Cup comments");
        XListView list = shown(page, 20);
        assertEquals("The blue one is lovely.", text(row(list, 0), R.id.comment_content));
        // Positions are header 0, rows 1 to 20 and footer 21; a click on the footer loads the next
        // page.
        list.getAdapter().getView(21, null, list).performClick();
        // The second page brings 5 more, fewer than 20, so the list marks itself as on its last
        // page.
        shown(page, 25);
        assertTrue(list.lastPage);
        row(list, 4).findViewById(R.id.pic_thumb).performClick();
        assertEquals("Tea House", ((unnamed.HomePageResult) ShopTestSupport.started(page).getSerializableExtra("HomePage")).name);
    }

    @Test
    public void mineOnlyShowsTheUsersOwnAndBack() throws Exception {
        BaseActivity page = menu("Cup comments");
        XListView list = shown(page, 20);
        android.widget.ImageView self = page.findViewById(R.id.comment_self);
        self.performClick();
        // Waits for the toggle's "on" drawable, so the row count below is the filtered list's.
        waitFor(() -> shadowOf(self.getDrawable()).getCreatedFromResId() == R.drawable.comment_mine_on);
        shown(page, 12);
        for (int i = 0; i < 12; i++) {
            assertEquals("Amy", text(row(list, i), R.id.comment_name));
        }
        self.performClick();
        shown(page, 20);
    }

    @Test
    public void mineOnlyWithoutOwnCommentsSaysSo() throws Exception {
        ServerConfig.loginString = "";
        BaseActivity page = menu("Cup comments");
        shown(page, 20);
        page.findViewById(R.id.comment_self).performClick();
        assertEquals("You have no comments here yet.", message());
    }

    @Test
    public void aReplyIsSentOnTopAndDeletedWithItsFade() throws Exception {
        ShopTestSupport.logIn("Bo", "bo123");
        BaseActivity page = menu("Cup comments");
        XListView list = shown(page, 20);
        // Child 0 is the header, so more than two children means the first comment row is laid out
        // at child 1.
        waitFor(() -> list.getChildCount() > 2);
        list.getChildAt(1).findViewById(R.id.comment_reply).performClick();
        TextView input = page.findViewById(R.id.comment_input);
        assertEquals("@Amy:", input.getText().toString());
        input.append(" agreed");
        page.findViewById(R.id.comment_send).performClick();
        shown(page, 21);
        assertEquals("", input.getText().toString());
        waitFor(() -> text(list.getChildAt(1), R.id.comment_content).equals("@Amy: agreed"));
        list.getChildAt(1).findViewById(R.id.comment_delete).performClick();
        waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so the delete's fade can run to its
            // end and remove the row.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getCount() - 2 == 20;
        });
        // With the reply gone, the first comment from before is on top again.
        assertEquals("The blue one is lovely.", text(row(list, 0), R.id.comment_content));
    }

    @Test
    public void sendingWithoutALoginShowsTheServersMessage() throws Exception {
        ServerConfig.loginString = "";
        BaseActivity page = menu("Cup comments");
        shown(page, 20);
        ((TextView) page.findViewById(R.id.comment_input)).setText("Hello");
        page.findViewById(R.id.comment_send).performClick();
        assertEquals("Please log in first.", message());
    }

    @Test
    public void aCommentIsFoundUsefulOnce() throws Exception {
        XListView list = shown(menu("Useful cup comments"), 20);
        View first = row(list, 0);
        assertEquals(List.of("Bo", "2026-12-01", "Nice cup.", "Useful 2"), texts(first));
        first.findViewById(R.id.comment_approval_layout).performClick();
        waitFor(() -> ShadowToast.showedToast("Thanks for your vote."));
        // The vote raises the count on the same row view from 2 to 3; the second vote is refused
        // and leaves it at 3.
        assertEquals("Useful 3", text(first, R.id.comment_approval));
        first.findViewById(R.id.comment_approval_layout).performClick();
        waitFor(() -> ShadowToast.showedToast("You found it useful already."));
        assertEquals("Useful 3", text(row(list, 0), R.id.comment_approval));
    }

    /** The comment list of the param, opened from the home screen. */
    private static BaseActivity comments(main home, String param) throws Exception {
        ActionItem item = new ActionItem();
        item.actionType = 222;
        item.actionParam = param;
        ActionLauncher.launch(home, item, null);
        return ShopTestSupport.startedBase(home);
    }

    @Test
    public void aCommentScrolledOffScreenIsDeletedToo() throws Exception {
        XListView list = shown(menu("Cup comments"), 20);
        waitFor(() -> list.getChildCount() > 2);
        // Row 19 is the last of 20; this walks up to the lowest row that offers a delete.
        int last = 19;
        while (row(list, last).findViewById(R.id.comment_delete).getVisibility() != View.VISIBLE) {
            last--;
        }
        // Its adapter position is last + 1; past the last visible position it has no laid-out
        // view, which is the case under test.
        assertTrue(last + 1 > list.getLastVisiblePosition());
        row(list, last).findViewById(R.id.comment_delete).performClick();
        waitFor(() -> list.getAdapter().getCount() - 2 == 19);
    }

    @Test
    public void aVoteWithoutANetworkLeavesNoLoadingDialog() throws Exception {
        BaseActivity page = menu("Useful cup comments");
        XListView list = shown(page, 20);
        // With no active network, the vote must still leave no loading dialog showing.
        shadowOf(page.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        row(list, 0).findViewById(R.id.comment_approval_layout).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRefreshThatFindsNoCommentsEmptiesTheList() throws Exception {
        main home = ShopTestSupport.home();
        // Item 2 of shop 3, as in the list param below; the returned id deletes it on the server
        // while the list still shows it.
        long id = DialogHelper.postComment(home, 2, "Hello", 0, 0, 3, "", "").entry.commentId;
        XListView list = shown(comments(home, "&ItemID=2&ShopID=3"), 1);
        waitFor(() -> texts(list).contains("Hello"));
        DialogHelper.deleteComment(home, id);
        ((WeShopCommentListView) list.getParent()).onRefresh();
        waitFor(() -> !texts(list).contains("Hello"));
    }

    @Test
    public void mineOnlyShowsTheUsersOwnOnAListThatWasEmpty() throws Exception {
        main home = ShopTestSupport.home();
        BaseActivity page = comments(home, "&ItemID=2&ShopID=3");
        XListView list = page.findViewById(R.id.comment_list);
        // Waits for the first, empty load to end, so the posted comment can only arrive through
        // the mine-only reload.
        waitFor(() -> list.lastPage);
        DialogHelper.postComment(home, 2, "Hello", 0, 0, 3, "", "");
        page.findViewById(R.id.comment_self).performClick();
        shown(page, 1);
        // The reload's loading dialog must be dismissed once the row shows.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theFirstCommentsOnAnItemWithoutCommentsShowNewestFirst() throws Exception {
        // Item 77 of shop 5 starts with no comments.
        BaseActivity page = comments(ShopTestSupport.home(), "&ItemID=77&ShopID=5");
        XListView list = page.findViewById(R.id.comment_list);
        waitFor(() -> list.lastPage);
        TextView input = page.findViewById(R.id.comment_input);
        input.setText("First words on this bowl");
        page.findViewById(R.id.comment_send).performClick();
        shown(page, 1);
        assertEquals("", input.getText().toString());
        input.setText("And a second one");
        page.findViewById(R.id.comment_send).performClick();
        shown(page, 2);
        // The later comment is shown above the earlier one.
        assertEquals("And a second one", text(row(list, 0), R.id.comment_content));
        assertEquals("First words on this bowl", text(row(list, 1), R.id.comment_content));
    }

    @Test
    public void aFailedRefreshSaysSo() throws Exception {
        XListView list = shown(menu("Useful cup comments"), 20);
        ShopTestSupport.stopServer();
        ((WeShopCommentListView) list.getParent()).onRefresh();
        ShopTestSupport.alert();
    }

    /** Picks the Camera album's first photo in the picker that the evaluation opens, and returns it. */
    private static void pickAPhoto(BaseActivity evaluation) throws Exception {
        evaluation.findViewById(R.id.evaluation_add_pic).performClick();
        Intent pick = shadowOf(evaluation).getNextStartedActivityForResult().intent;
        assertEquals(200007, ((ActionItem) pick.getSerializableExtra("ActionItem")).actionType);
        BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, pick).setup().get();
        ((GridView) picker.findViewById(R.id.album_photos)).performItemClick(null, 1, 1);
        picker.findViewById(R.id.album_done).performClick();
        // Hands the picker's result back to the evaluation as the system would.
        shadowOf(evaluation).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static View picture(BaseActivity evaluation) {
        GridView pics = evaluation.findViewById(R.id.evaluation_pics);
        // The picked photo is position 0 of the evaluation's picture grid.
        return pics.getAdapter().getView(0, null, pics);
    }

    @Test
    public void anEvaluationWithAPictureIsSentAsACommentAndTheListReloads() throws Exception {
        BaseActivity page = menu("Cup comments");
        XListView list = shown(page, 20);
        page.findViewById(R.id.comment_write).performClick();
        Intent write = shadowOf(page).getNextStartedActivityForResult().intent;
        BaseActivity evaluation = Robolectric.buildActivity(BaseActivity.class, write).setup().get();
        ((TextView) evaluation.findViewById(R.id.evaluation_input)).setText("Lovely glaze");
        // The counter shows 128 left after the 12 characters of "Lovely glaze".
        assertEquals("128 left", text(evaluation.findViewById(R.id.evaluation_content), R.id.evaluation_count));
        pickAPhoto(evaluation);
        assertEquals(View.GONE, evaluation.findViewById(R.id.evaluation_add_pic).getVisibility());
        evaluation.findViewById(R.id.evaluation_submit).performClick();
        // Submitting is refused while the upload runs; pic_percent turning GONE marks the upload
        // as finished.
        assertEquals("Please wait until the pictures are uploaded.", ShadowToast.getTextOfLatestToast());
        waitFor(() -> picture(evaluation).findViewById(R.id.pic_percent).getVisibility() == View.GONE);
        evaluation.findViewById(R.id.evaluation_submit).performClick();
        waitFor(evaluation::isFinishing);
        // The comment evaluation finishes with 222, the code the list page reloads on; the order
        // evaluation below finishes with 60235.
        assertEquals(222, shadowOf(evaluation).getResultCode());
        assertEquals("Thank you, it has been sent.", ShadowToast.getTextOfLatestToast());
        shadowOf(page).receiveResult(write, 222, null);
        waitFor(() -> text(row(list, 0), R.id.comment_content).equals("Lovely glaze"));
        assertEquals(1, ((ViewGroup) row(list, 0).findViewById(R.id.comment_images)).getChildCount());
        ImageView uploaded = (ImageView) ((ViewGroup) row(list, 0).findViewById(R.id.comment_images)).getChildAt(0);
        // An identity check: the image has loaded once its bitmap is no longer the page's
        // placeholder.
        waitFor(() -> ((BitmapDrawable) uploaded.getDrawable()).getBitmap() != page.defaultImage);
    }

    @Test
    public void anUploadLeavesNoIdleThreadBehind() throws Exception {
        BaseActivity evaluation = evaluateOrder();
        // Live threads before the upload, to compare with those alive after it.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        pickAPhoto(evaluation);
        waitFor(() -> picture(evaluation).findViewById(R.id.pic_percent).getVisibility() == View.GONE);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Executors' default thread factory names threads "pool-N-thread-M", so a new one
            // still alive here is an executor the upload left running.
            assertFalse(thread.getName(), !before.contains(thread) && thread.getName().startsWith("pool-"));
        }
    }

    /**
     * Set by evaluateOrder, so a test can hand the evaluation's result back to the orders page
     * with the same request.
     */
    private BaseActivity orders;
    private Intent request;

    /** The evaluation that Evaluate opens from my orders to review. */
    private BaseActivity evaluateOrder() throws Exception {
        ShopTestSupport.logIn("lee", "tea123");
        ActionItem item = new ActionItem();
        item.actionType = 232;
        item.actionParam = "FilterType=0";
        main home = ShopTestSupport.home();
        ActionLauncher.launch(home, item, null);
        orders = ShopTestSupport.startedBase(home);
        waitFor(() -> ((ViewGroup) orders.findViewById(R.id.order_list)).getChildCount() > 0);
        View row = ((ViewGroup) orders.findViewById(R.id.order_list)).getChildAt(0);
        assertEquals(List.of("Order 1000", "Tea House", "Received", "¥12.50", "1 items", "Logistics", "Evaluate"), texts(row));
        // LinkButton2 is the row's "Evaluate"; it asks for confirmation before opening the
        // evaluation.
        row.findViewById(R.id.LinkButton2).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        request = ShopTestSupport.started(orders);
        return Robolectric.buildActivity(BaseActivity.class, request).setup().get();
    }

    @Test
    public void anEvaluationFinishesTheOrder() throws Exception {
        BaseActivity evaluation = evaluateOrder();
        ((TextView) evaluation.findViewById(R.id.evaluation_input)).setText("All good");
        evaluation.findViewById(R.id.evaluation_submit).performClick();
        waitFor(evaluation::isFinishing);
        assertEquals(60235, shadowOf(evaluation).getResultCode());
        // The orders page reloads on this result code, and the order then shows as "Finished".
        shadowOf(orders).receiveResult(request, 60235, null);
        waitFor(() -> texts(((ViewGroup) orders.findViewById(R.id.order_list)).getChildAt(0)).contains("Finished"));
    }

    @Test
    public void anEmptyEvaluationIsRefused() throws Exception {
        BaseActivity evaluation = evaluateOrder();
        evaluation.findViewById(R.id.evaluation_submit).performClick();
        assertEquals("Please say how it went.", message());
    }

    @Test
    public void aFailedUploadResetsAndKeepsTheEvaluationBack() throws Exception {
        BaseActivity evaluation = evaluateOrder();
        // With the login cleared the upload fails; the picture then offers its delete, and its
        // percentage is back at 0%.
        ServerConfig.loginString = "";
        pickAPhoto(evaluation);
        waitFor(() -> picture(evaluation).findViewById(R.id.pic_delete).getVisibility() == View.VISIBLE);
        assertEquals("0%", text(picture(evaluation), R.id.pic_percent));
        evaluation.findViewById(R.id.evaluation_submit).performClick();
        // A failed picture still blocks the submit.
        assertEquals("Please wait until the pictures are uploaded.", ShadowToast.getTextOfLatestToast());
        picture(evaluation).findViewById(R.id.pic_delete).performClick();
        assertEquals(1, ((GridView) evaluation.findViewById(R.id.evaluation_pics)).getAdapter().getCount());
    }
}
