package cn.ralrotra.client2414455;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2414455.view.CListView;
import cn.ralrotra.client2414455.view.CShakeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import unnamed.ActionItem;
import unnamed.DialogHelper;
import unnamed.JsonNode;
import unnamed.ListItem;
import unnamed.PageModule;

/**
 * Editable list modules (Type 3) that delete rows on the server, and the shake module (Type 4)
 * that launches its action.
 */
@RunWith(RobolectricTestRunner.class)
public class EditListAndShakeTest {

    private BaseActivity activity;

    @Before
    public void server() throws Exception {
        // A fresh server, so the rows deleted by one test are back for the next.
        ShopTestSupport.stopServer();
        ShopTestSupport.startServer();
        // An empty ActionItem is enough for the activity to host the module views added below.
        activity = Robolectric.buildActivity(BaseActivity.class,
                new Intent().putExtra("ActionItem", new ActionItem())).setup().get();
    }

    private static PageModule module(String json) throws Exception {
        return new PageModule(new JsonNode(json));
    }

    private CListView showList(int requestId) throws Exception {
        // RequestID selects the server list; 3 has two rows, and 99 makes the load fail with a
        // message.
        CListView view = new CListView(activity, module("{\"Type\":3,\"Title\":\"My notes\",\"RequestID\":" + requestId + "}"));
        BaseActivity.getContainer(activity).addView(view);
        return view;
    }

    /** Taps the delete button of the list's row at the position. */
    private static void delete(CListView view, int position) {
        ListView list = CListView.getItemListView(view);
        list.getAdapter().getView(position, null, list).findViewById(R.id.edit_list_row_delete).performClick();
    }

    private static String dialogMessage() throws Exception {
        ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void deletingRowsRemovesThemAndTheLastShowsTheEmptyText() throws Exception {
        CListView view = showList(3);
        ShopTestSupport.waitFor(() -> CListView.getListAdapter(view) != null);
        assertEquals("Buy green tea", ((ListItem) CListView.getListAdapter(view).getItem(0)).title);

        delete(view, 0);
        ShopTestSupport.waitFor(() -> CListView.getListAdapter(view).getCount() == 1);
        assertEquals("Call the tea shop", ((ListItem) CListView.getListAdapter(view).getItem(0)).title);
        // The delete is checked on the server as well, not only in the adapter: one row is left
        // there.
        assertEquals(1, DialogHelper.requestList(activity, 3, "", 1, 0, "").items.size());

        delete(view, 0);
        ShopTestSupport.waitFor(() -> CListView.getEmptyLayout(view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, CListView.getItemListView(view).getVisibility());
        assertEquals("Nothing here any more.", ((TextView) view.findViewById(R.id.edit_list_empty_text)).getText().toString());
        assertEquals(0, DialogHelper.requestList(activity, 3, "", 1, 0, "").items.size());
    }

    @Test
    public void aFailedDeleteShowsTheServersMessage() throws Exception {
        CListView view = showList(3);
        ShopTestSupport.waitFor(() -> CListView.getListAdapter(view) != null);
        // Deletes the first row on the server behind the view, so the view's own delete of it is
        // refused and the adapter keeps both rows.
        DialogHelper.deleteListItem(activity, 3, 1);

        delete(view, 0);
        assertEquals("That row is gone already.", dialogMessage());
        assertEquals(2, CListView.getListAdapter(view).getCount());
    }

    @Test
    public void aFailedLoadShowsTheServersMessage() throws Exception {
        showList(99);
        assertEquals("This list is empty.", dialogMessage());
    }

    @Test
    public void aShakeLaunchesTheActionAndASmallMovementDoesNot() throws Exception {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        BaseActivity.getContainer(activity).addView(new CShakeView(activity, module(
                "{\"Type\":4,\"Title\":\"Shake for a coupon\",\"Action\":{\"Name\":\"Goods\",\"ActionType\":2,\"ActionParam\":\"&ListID=1\"}}")));

        // A reading close to gravity alone must not count as a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 1f, 0.5f, 9.8f }).build());
        int[] rounds = { 0 };
        // The counter sits in an array because the lambda can only change an effectively final
        // variable; ten rounds leave any launch time to show up.
        ShopTestSupport.waitFor(() -> ++rounds[0] == 10); // time enough for a launch's load
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // A strong reading on two axes counts as a shake and launches the module's action.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 25f, 18f, 9.8f }).build());
        // The module's action is the item list "Goods", which opens in BaseActivity.
        Intent started = ShopTestSupport.started(activity);
        assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Goods", ((ActionItem) started.getSerializableExtra("ActionItem")).name);
    }
}
