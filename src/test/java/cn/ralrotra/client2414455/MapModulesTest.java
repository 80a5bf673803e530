package cn.ralrotra.client2414455;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import cn.ralrotra.client2414455.view.CListGMapView;
import cn.ralrotra.client2414455.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.JsonNode;
import unnamed.PageModule;

/**
 * The Baidu map module on a page's container and the Google map screen, both against the test
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class MapModulesTest {

    @Before
    public void server() throws Exception {
        ShopTestSupport.startServer();
    }

    /**
     * The RequestID picks the server's answer: 1 gives the ten shops, 99 the empty-list failure.
     * module(PageModule.MAP, 1) reads {"Type":<MAP>,"Title":"Shops","RequestID":1}.
     */
    private static PageModule module(int type, int requestId) throws Exception {
        return new PageModule(new JsonNode("{\"Type\":" + type + ",\"Title\":\"Shops\",\"RequestID\":" + requestId + "}"));
    }

    @Test
    public void mapModuleMarksTheListsPlacesAndPausesWhenRemoved() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
                new Intent().putExtra("ActionItem", new ActionItem())).setup().get();
        CListMapView view = new CListMapView(activity, module(PageModule.MAP, 1));
        BaseActivity.getContainer(activity).addView(view);
        // The places load asynchronously, so the test polls until the one overlay holding them is
        // on the map.
        ShopTestSupport.waitFor(() -> CListMapView.getMapView().getOverlays().size() == 1);

        ItemizedOverlay<?> overlay = (ItemizedOverlay<?>) CListMapView.getMapView().getOverlays().get(0);
        assertEquals(10, overlay.getAllItem().size());
        assertEquals("Tea shop", overlay.getAllItem().get(0).getTitle());
        // The E6 latitude is in millionths of a degree: 31231000 is 31.231 degrees.
        assertEquals(31231000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
        assertTrue(ShopTestSupport.texts(view).contains("Shops"));

        // Taking the view off its container is what pauses the map; no activity lifecycle call is
        // made.
        BaseActivity.getContainer(activity).removeView(view);
        assertTrue(CListMapView.getMapView().isPaused());
    }

    @Test
    public void mapModuleShowsAServerFailure() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
                new Intent().putExtra("ActionItem", new ActionItem())).setup().get();
        BaseActivity.getContainer(activity).addView(new CListMapView(activity, module(PageModule.MAP, 99)));
        // A failed load shows as an alert, not as markers.
        ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("This list is empty.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void googleMapMarksThePlacesAndTheButtonTogglesLocating() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are off, so the first tap takes the location-off path.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // The module travels in the "PageModule" extra; RequestID 1 gives ten markers.
        CListGMapView screen = Robolectric.buildActivity(CListGMapView.class,
                new Intent(context, CListGMapView.class).putExtra("PageModule", module(PageModule.GOOGLE_MAP, 1)))
                .setup().get();
        GoogleMap map = CListGMapView.getMap(screen);
        ShopTestSupport.waitFor(() -> map.getMarkers().size() == 10);
        // Index 1 is the second place, "Cup shop".
        assertEquals("Cup shop", map.getMarkers().get(1).getTitle());

        // Location off: the layer turns on and the location settings open.
        CListGMapView.getLocationButton(screen).performClick();
        ShopTestSupport.waitFor(() -> CListGMapView.isLocating(screen));
        assertTrue(map.isMyLocationEnabled());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // A second tap turns locating off again, and the compass with it.
        CListGMapView.getLocationButton(screen).performClick();
        ShopTestSupport.waitFor(() -> !CListGMapView.isLocating(screen));
        assertFalse(map.isMyLocationEnabled());
        assertFalse(map.getUiSettings().isCompassEnabled());

        // Location on: the camera goes to the last known place.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // This simulated GPS location becomes the last known place that the third tap moves the
        // camera to: latitude 30.5 at zoom 14.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(120.5);
        shadowOf(locations).simulateLocation(here);
        CListGMapView.getLocationButton(screen).performClick();
        ShopTestSupport.waitFor(() -> map.getCameraPosition().zoom == 14 && map.getCameraPosition().target.latitude == 30.5);
    }

    @Test
    public void googleMapLocatesWithNoFixYet() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // GPS is on, but no location was ever simulated; locating must still switch on without
        // one.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CListGMapView screen = Robolectric.buildActivity(CListGMapView.class,
                new Intent(context, CListGMapView.class).putExtra("PageModule", module(PageModule.GOOGLE_MAP, 1)))
                .setup().get();
        CListGMapView.getLocationButton(screen).performClick();
        ShopTestSupport.waitFor(() -> CListGMapView.isLocating(screen));
        assertTrue(CListGMapView.getMap(screen).isMyLocationEnabled());
    }
}
