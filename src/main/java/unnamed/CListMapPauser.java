/*
 * Pauses the map view returned by the static CListMapView.getMapView when pauseMap is called.
 */
package unnamed;

import cn.ralrotra.client2414455.view.CListMapView;

public class CListMapPauser {

	public CListMapPauser(CListMapView owner) {
	}

	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}
}
