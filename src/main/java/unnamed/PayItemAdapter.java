/*
 * Supplies WeShopPayActivity's payment options to a list. Each row shows a logo looked up by name
 * from the pay type, the option's name, and a PayItemClickListener that starts payment for that
 * position. The adapter holds the activity's own items list rather than a copy, so changes to that
 * list appear once the list is refreshed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.WeShopPayActivity;

import java.util.ArrayList;

public final class PayItemAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	final WeShopPayActivity activity;
	ArrayList items;

	public PayItemAdapter(WeShopPayActivity a, Context context) {
		activity = a;
		items = a.items;
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids stay stable only while the order of items does
		// not change.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is ignored, so no row is reused.
		View view = inflater.inflate(2130903150, null);
		ImageView icon = (ImageView) view.findViewById(R.id.list_icon);
		TextView label = (TextView) view.findViewById(R.id.list_label);
		// Types 3, 4 and 5 use paylogo_1, paylogo_2 and paylogo_5; any other type n uses
		// paylogo_n, e.g. type 2 gives paylogo_2. getIdentifier returns 0 when no drawable has
		// that name.
		if (((PayItem) items.get(position)).type == 3) {
			icon.setImageResource(activity.getResources().getIdentifier("paylogo_1", "drawable", activity.getPackageName()));
		} else if (((PayItem) items.get(position)).type == 4) {
			icon.setImageResource(activity.getResources().getIdentifier("paylogo_2", "drawable", activity.getPackageName()));
		} else if (((PayItem) items.get(position)).type == 5) {
			icon.setImageResource(activity.getResources().getIdentifier("paylogo_5", "drawable", activity.getPackageName()));
		} else {
			icon.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayItem) items.get(position)).type, "drawable", activity.getPackageName()));
		}
		label.setText(((PayItem) items.get(position)).name);
		view.setOnClickListener(new PayItemClickListener(this, position));
		return view;
	}
}
