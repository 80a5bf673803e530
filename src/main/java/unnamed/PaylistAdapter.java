/*
 * Lists PaylistActivity's payment options and holds the activity's own items list. Each row shows
 * a logo named paylogo_ plus the pay type, the option's name, and a PaylistClickListener for that
 * position. Unlike PayItemAdapter it does not remap any types, so type 3 uses paylogo_3.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.PaylistActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;

public final class PaylistAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	final PaylistActivity activity;
	ArrayList items;

	public PaylistAdapter(PaylistActivity a, Context context) {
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
		// The position doubles as the id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated each time; convertView is not reused.
		View view = inflater.inflate(2130903150, null);
		ImageView icon = (ImageView) view.findViewById(R.id.list_icon);
		TextView label = (TextView) view.findViewById(R.id.list_label);
		icon.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PaylistItem) items.get(position)).type, "drawable", activity.getPackageName()));
		label.setText(((PaylistItem) items.get(position)).name);
		view.setOnClickListener(new PaylistClickListener(this, position));
		return view;
	}
}
