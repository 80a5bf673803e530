package cn.ralrotra.client2414455.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import unnamed.ActionLauncher;
import unnamed.DialogHelper;
import unnamed.ListData;
import unnamed.ListItem;
import unnamed.MapLocationClickListener;
import unnamed.PageModule;

/**
 * Google map screen of a module (the "PageModule" extra): the module list's first page as markers,
 * and a button that turns "my location" on and off.
 */
public class CListGMapView extends Activity implements GooglePlayServicesClient.ConnectionCallbacks,
        GooglePlayServicesClient.OnConnectionFailedListener {

    public final Handler handler = new Handler();

    private PageModule module;
    private MapView mapView;
    private GoogleMap map;
    private View locationButton;
    private LocationClient locationClient;
    private boolean locating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clist_gmap);
        // Without a "PageModule" extra, module is null and the title line below throws.
        module = (PageModule) getIntent().getSerializableExtra("PageModule");
        ((TextView) findViewById(R.id.gmap_title)).setText(module.title);
        mapView = (MapView) findViewById(R.id.gmap_map);
        // MapView needs the activity's lifecycle forwarded: this call, and the resume, pause,
        // destroy and save calls below.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        locationButton = findViewById(R.id.gmap_location);
        locationButton.setOnClickListener(new MapLocationClickListener(this));
        // This activity serves as both the connection callback and the failure callback.
        locationClient = new LocationClient(this, this, this);
        load();
    }

    private void load() {
        new Thread(new Runnable() {
            public void run() {
                ListData data = null;
                try {
                    // Only page 1 is requested, so the markers cover the first page alone.
                    data = DialogHelper.requestList(CListGMapView.this, module.requestId, "", 1, 0, module.requestParam);
                } catch (Exception e) {
                    // A failed request leaves data null. It is still posted, so showPlaces decides
                    // what the user sees.
                    DialogHelper.logError("CListGMapView", "map list", e);
                }
                final ListData loaded = data;
                // Markers and the camera are touched only on the UI thread.
                handler.post(new Runnable() {
                    public void run() {
                        showPlaces(loaded);
                    }
                });
            }
        }).start();
    }

    private void showPlaces(ListData data) {
        // The result may arrive after the activity has begun closing; it is then dropped.
        if (isFinishing()) {
            return;
        }
        if (ActionLauncher.showFailure(this, data)) {
            return;
        }
        // Reached only when showFailure returned false, and the loop relies on data.items being
        // there.
        for (ListItem item : data.items) {
            map.addMarker(new MarkerOptions().position(new LatLng(item.latitude, item.longitude)).title(item.title)
                    .snippet(item.text));
        }
        // The camera moves to the first place at zoom 14. An empty list leaves the camera where it
        // was.
        if (!data.items.isEmpty()) {
            ListItem first = data.items.get(0);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(first.latitude, first.longitude), 14));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connected while the activity is started and disconnected in onStop.
        locationClient.connect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // On the way down the map is told before super; on the way up, after it.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        locationClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /** The location button reads the client when pressed, so the connection needs no work here. */
    public void onConnected(Bundle connectionHint) {
    }

    public void onDisconnected() {
    }

    public void onConnectionFailed(ConnectionResult result) {
    }

    public static GoogleMap getMap(CListGMapView view) {
        return view.map;
    }

    public static View getLocationButton(CListGMapView view) {
        return view.locationButton;
    }

    public static LocationClient getLocationClient(CListGMapView view) {
        return view.locationClient;
    }

    public static boolean isLocating(CListGMapView view) {
        return view.locating;
    }

    public static void setLocating(CListGMapView view, boolean locating) {
        view.locating = locating;
    }

    /** Whether the device has a location source on: GPS or the network. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough; only both off gives false.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
