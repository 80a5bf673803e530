/*
 * Handles a tap in the city dialog. It stores the chosen city, closes the dialog, shows the city's
 * name and starts a fresh load from page one on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2414455.view.WeShopAroundView;

public final class AroundFilterItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView aroundView;

	public AroundFilterItemClickListener(WeShopAroundView paramWeShopAroundView) {
		this.aroundView = paramWeShopAroundView;
	}

	public final void onItemClick(AdapterView paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// The tap position indexes the view's cities list, so that list must match what the dialog
		// shows.
		WeShopAroundView.setCity(this.aroundView, (CityItem) WeShopAroundView.getCities(this.aroundView).get(paramInt));
		WeShopAroundView.getCityDialog().dismiss();
		WeShopAroundView.setPageIndex(this.aroundView, 1);
		// Shops are cleared first because the load task appends its results.
		WeShopAroundView.getShops(this.aroundView).clear();
		WeShopAroundView.getCityLabel(this.aroundView).setText(WeShopAroundView.getCity(this.aroundView).name);
		new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
	}
}
