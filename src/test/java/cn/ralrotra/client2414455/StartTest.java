package cn.ralrotra.client2414455;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;

/** The start, a launch from the home screen, the menu bar and the side menu, a server that is down. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() throws Exception {
        ShopTestSupport.startServer();
    }

    @Test
    public void homeShowsTheServersItems() throws Exception {
        GridView grid = ShopTestSupport.home().findViewById(R.id.home_grid);
        // Six home items from the server, with News first.
        assertEquals(6, grid.getChildCount());
        assertEquals("News", ((TextView) grid.getChildAt(0).findViewById(R.id.action_item_title)).getText().toString());
        assertTrue(ShopTestSupport.texts(grid).contains("Contact"));
    }

    @Test
    public void aHomeItemLaunchesItsScreen() throws Exception {
        main home = ShopTestSupport.home();
        ((GridView) home.findViewById(R.id.home_grid)).getChildAt(0).performClick();
        Intent intent = ShopTestSupport.started(home);
        assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("News", ((ActionItem) intent.getSerializableExtra("ActionItem")).name);
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        assertTrue(ShopTestSupport.texts(page.actionView).contains("News"));
    }

    @Test
    public void menuBarSlidesInAndItsHomeEntryComesBack() throws Exception {
        // Home is built first, so that the server's home items have been fetched before the page
        // is made.
        ShopTestSupport.home();
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
        ActionItem home = new ActionItem();
        // Type 100 is the home entry, which the menu titles "Home".
        home.actionType = 100;
        page.setActionItems(null, new ArrayList<>(List.of(home)));
        View bar = page.findViewById(R.id.base_menu_bar);
        page.findViewById(R.id.base_menu_button).performClick();
        // Waits for the slide-in animation to end, not only for the bar to show.
        ShopTestSupport.waitFor(() -> bar.getVisibility() == View.VISIBLE && bar.getAnimation() == null);
        GridView grid = page.findViewById(R.id.menu_grid);
        View entry = grid.getAdapter().getView(0, null, grid);
        assertEquals("Home", ((TextView) entry.findViewById(R.id.action_item_title)).getText().toString());
        entry.performClick();
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(main.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP goes back to the home already running and drops the pages above it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Leaving hides the bar again.
        ShopTestSupport.waitFor(() -> bar.getVisibility() == View.GONE);
    }

    @Test
    public void sideMenuLaunchesAHomeItem() throws Exception {
        ShopTestSupport.home();
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
        page.openMenu();
        View panel = page.findViewById(R.id.base_panel);
        // The open panel sits at four fifths of the screen width; for example, 1080 pixels gives
        // 864.
        ShopTestSupport.waitFor(() -> panel.getTranslationX() == page.screenWidth * 4 / 5);
        android.view.ViewGroup items = page.findViewById(R.id.base_side_items);
        // The third side item; the click goes to its container view.
        items.getChildAt(2).findViewById(R.id.labeledlayout_container).performClick();
        // The panel slides back to 0 when an item is launched.
        ShopTestSupport.waitFor(() -> panel.getTranslationX() == 0);
        assertTrue(ShopTestSupport.started(page).hasExtra("PageData"));
    }

    @Test
    public void serverDownShowsTheError() throws Exception {
        ShopTestSupport.stopServer();
        try {
            // Without a server, home's first load fails and an alert shows.
            Robolectric.buildActivity(main.class).setup();
            ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Could not reach the server. Please retry.", shadowOf(dialog).getMessage().toString());
        } finally {
            ShopTestSupport.startServer();
        }
    }
}
