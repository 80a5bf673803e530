/*
 * Adapter for the city filter, showing one city name per row. It reads the list it is given rather
 * than a copy, so changes to that list show after the next refresh.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundFilterAdapter extends BaseAdapter {
	private WeShopAroundView aroundView;
	private ArrayList filters = new ArrayList();
	private LayoutInflater inflater;

	public final Object getItem(int paramInt) {
		return this.filters.get(paramInt);
	}

	public AroundFilterAdapter(WeShopAroundView view, BaseActivity activity, ArrayList cities) {
		this.aroundView = view;
		// The empty list from the field initializer is replaced, and the caller's list is used
		// directly.
		this.filters = cities;
		this.inflater = ((LayoutInflater) activity.getSystemService("layout_inflater"));
	}

	public final int getCount() {
		return this.filters.size();
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		AroundFilterHolder holder;
		// A recycled row is reused only when its tag is this holder type. Rows from any other
		// layout are inflated anew.
		if ((convertView == null) || (convertView.getTag() == null)
				|| (!(convertView.getTag() instanceof AroundFilterHolder))) {
			convertView = this.inflater.inflate(R.layout.around_city_row, null);
			holder = new AroundFilterHolder(this.aroundView);
			holder.filterText = ((TextView) convertView
					.findViewById(R.id.around_city_name));
			convertView.setTag(holder);
		} else {
			holder = (AroundFilterHolder) convertView.getTag();
		}
		CityItem cItem = (CityItem) this.filters.get(position);
		// A null item leaves the row's previous text in place.
		if (cItem != null) {
			holder.filterText.setText(cItem.name);
		}
		return convertView;
	}
}
