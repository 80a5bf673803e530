/*
 * Posts a MapLocationRunnable to the map view's handler on each click, so the location toggle runs
 * through that handler's queue.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.CListGMapView;

public final class MapLocationClickListener implements View.OnClickListener {

	final CListGMapView mapView;
	
	public MapLocationClickListener(CListGMapView mapView){
		this.mapView = mapView;
	}
	
	@Override
	public final void onClick(View v) {
		this.mapView.handler.post(new MapLocationRunnable(this));
	}

}
