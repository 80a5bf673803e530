/*
 * Toggles the map's my-location layer. While locating, it turns the layer and compass off and
 * shows the off button image. Otherwise it turns them on, then either opens the system location
 * settings when location is disabled or centers the camera on the last known fix.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocationRunnable implements Runnable {

	private MapLocationClickListener listener;
	
	MapLocationRunnable(MapLocationClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		// The locating flag flips on each run, so successive clicks alternate between the two
		// branches.
		if (CListGMapView.isLocating(this.listener.mapView)==true){
			CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(false);//显示我的位置
			CListGMapView.getLocationButton(this.listener.mapView).setBackgroundResource(R.drawable.location_off); 
			CListGMapView.getMap(this.listener.mapView).getUiSettings().setCompassEnabled(false);
			//地图内容小图标指南针
			CListGMapView.setLocating(this.listener.mapView, false);
		} else {
			// The layer is turned on before the settings check, so it is enabled even when
			// location services are off.
			CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(true);//显示我的位置
			CListGMapView.getLocationButton(this.listener.mapView).setBackgroundResource(R.drawable.location_on);
			CListGMapView.getMap(this.listener.mapView).getUiSettings().setCompassEnabled(true);
			//地图内容小图标指南针
			CListGMapView.setLocating(this.listener.mapView, true);
			// The flag is already true when the settings screen opens, so the next click turns the
			// layer off.
			if (CListGMapView.isLocationEnabled(this.listener.mapView)==false){
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				this.listener.mapView.startActivity(intent);
			} else {
				// The camera moves only when the client exists, is connected and knows a last
				// location; otherwise the layer is enabled with no camera move.
				if (CListGMapView.getLocationClient(this.listener.mapView)!=null && CListGMapView.getLocationClient(this.listener.mapView).isConnected() && CListGMapView.getLocationClient(this.listener.mapView).getLastLocation()!=null){
					CListGMapView.getMap(this.listener.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom( 
							new LatLng(CListGMapView.getLocationClient(this.listener.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(this.listener.mapView).getLastLocation().getLongitude()), 14));
				}
			}
		}

		
	}

}
