package cn.ralrotra.client2414455;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() throws Exception {
        ShopTestSupport.startServer();
    }

    @Test
    public void homeShowsTheServersItems() throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        GridView grid = home.findViewById(R.id.home_grid);
        ShopTestSupport.waitFor(() -> grid.getChildCount() == 2);
        assertEquals("News", ((TextView) grid.getChildAt(0).findViewById(R.id.action_item_title)).getText().toString());
        assertTrue(ShopTestSupport.texts(grid).contains("Offers"));
    }

    @Test
    public void serverDownShowsTheError() throws Exception {
        ShopTestSupport.stopServer();
        try {
            Robolectric.buildActivity(main.class).setup();
            ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Could not reach the server. Please retry.", shadowOf(dialog).getMessage().toString());
        } finally {
            ShopTestSupport.startServer();
        }
    }
}
