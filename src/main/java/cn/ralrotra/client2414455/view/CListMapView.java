package cn.ralrotra.client2414455.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import unnamed.ActionLauncher;
import unnamed.AppUtil;
import unnamed.CListMapPauser;
import unnamed.CListMapRestorer;
import unnamed.DialogHelper;
import unnamed.ListData;
import unnamed.ListItem;
import unnamed.PageModule;

/**
 * Map module of a module page: the module's title over a Baidu map marking the places of the
 * module list's first page. The map pauses while the view is hidden and keeps its camera across a
 * restore.
 */
public class CListMapView extends LinearLayout {

    /**
     * The map the pauser or restorer works on: each view points it at its own map just before
     * calling them, as another page's map module may have been made since.
     */
    private static MapView mapView;

    private final MapView map;

    private final BaseActivity activity;
    private final PageModule module;
    private final CListMapPauser pauser = new CListMapPauser(this);
    private final CListMapRestorer restorer = new CListMapRestorer(this);

    public CListMapView(BaseActivity activity, PageModule module) {
        super(activity);
        this.activity = activity;
        this.module = module;
        setOrientation(VERTICAL);
        // The id lets the activity save and restore this view's state.
        setId(R.id.clist_map);

        TextView title = new TextView(activity);
        title.setText(module.title);
        addView(title);
        map = new MapView(activity);
        mapView = map;
        // Full width and 300 dp tall, below the title.
        addView(map, new LayoutParams(LayoutParams.MATCH_PARENT, AppUtil.dipToPx(activity, 300)));
        load();
    }

    public static MapView getMapView() {
        return mapView;
    }

    private void load() {
        new Thread(new Runnable() {
            public void run() {
                ListData data = null;
                try {
                    data = DialogHelper.requestList(activity, module.requestId, "", 1, 0, module.requestParam);
                } catch (Exception e) {
                    DialogHelper.logError("CListMapView", "map list", e);
                }
                final ListData loaded = data;
                // The places are added on the activity's handler, not on the loading thread.
                activity.handler.post(new Runnable() {
                    public void run() {
                        showPlaces(loaded);
                    }
                });
            }
        }).start();
    }

    private void showPlaces(ListData data) {
        // A result arriving after the activity began finishing is dropped.
        if (activity.isFinishing()) {
            return;
        }
        if (ActionLauncher.showFailure(activity, data)) {
            return;
        }
        ItemizedOverlay<OverlayItem> overlay = new ItemizedOverlay<OverlayItem>(
                activity.getDrawable(R.drawable.map_marker), map);
        for (ListItem item : data.items) {
            overlay.addItem(new OverlayItem(toPoint(item), item.title, item.text));
        }
        // One overlay holds every place of the page.
        map.getOverlays().add(overlay);
        if (!data.items.isEmpty()) {
            // The first place is centred at zoom 14. An empty list leaves the centre as it was.
            map.getController().setCenter(toPoint(data.items.get(0)));
            map.getController().setZoom(14);
        }
        // Refreshed after the overlay is added, so the markers are drawn.
        map.refresh();
    }

    private static GeoPoint toPoint(ListItem item) {
        // Baidu points are in millionths of a degree: 31.2304 becomes 31230400. The cast cuts
        // toward zero.
        return new GeoPoint((int) (item.latitude * 1E6), (int) (item.longitude * 1E6));
    }

    /** The window hides this view when the activity goes to the back. */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            // Becoming visible resumes the map; any other visibility pauses it through the pauser.
            map.onResume();
        } else {
            pauseMap();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching pauses as well, so a pause may run both when the window hides and when the
        // view is detached.
        pauseMap();
    }

    private void pauseMap() {
        // The shared map is pointed at this view's map just before the pauser runs.
        mapView = map;
        pauser.pauseMap();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent's state goes under "view", beside the map's own keys. onRestoreInstanceState
        // casts to exactly this Bundle.
        Bundle state = new Bundle();
        state.putParcelable("view", super.onSaveInstanceState());
        map.onSaveInstanceState(state);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        // The parent gets back only its own state, not the whole bundle.
        super.onRestoreInstanceState(bundle.getParcelable("view"));
        mapView = map;
        restorer.restoreState(bundle);
    }
}
