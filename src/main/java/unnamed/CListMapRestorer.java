/*
 * Hands a saved Bundle to the static map view from CListMapView.getMapView so that view can
 * restore its instance state.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2414455.view.CListMapView;

public class CListMapRestorer {

	public CListMapRestorer(CListMapView owner) {
	}

	public void restoreState(Bundle paramBundle) {
		CListMapView.getMapView().onRestoreInstanceState(paramBundle);
	}
}
