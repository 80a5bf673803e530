/*
 * Adapter for the order submit page that shows one line of text per CartEntry. Each row is
 * inflated once from weshop_order_submit_list_item and recycled through an ItemViewHolder kept in
 * its tag, and the text is rebuilt from string resources on every bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class OrderSubmitAdapter extends BaseAdapter {
	
	private WeShopOrderSubmitView view;
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
	
	public OrderSubmitAdapter(WeShopOrderSubmitView v, Context c, ArrayList list) {
		view = v;
		// The caller's list is kept by reference, so later changes to it show on the next getCount
		// and getView.
		items = list;
		context = c;
		inflater = LayoutInflater.from(context);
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
		// Ids are positions, so an entry's id changes when items move.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		// The element must be a CartEntry, or this cast throws ClassCastException.
		CartEntry item = (CartEntry)items.get(position);
		
		if (convertView == null) 
		{
			holder = new ItemViewHolder(view);
			convertView = inflater.inflate(R.layout.weshop_order_submit_list_item, null);
			holder.text = ((TextView)(convertView.findViewById(R.id.weshop_order_submit_list_item_text)));
			convertView.setTag(holder);
		}
		else
		{
			holder = (ItemViewHolder)convertView.getTag();
		}
		
		// Looked up again on every call, so the holder always refers to this row's own text view.
		holder.text = ((TextView)(convertView.findViewById(R.id.weshop_order_submit_list_item_text)));
		
		// Type 1 shows both title and value, type 3 only value, type 0 a fixed text; any other type
		// leaves the reused row's previous text in place.
		if (item.type == 1) 
		{
			// The format string receives title first and value second.
			holder.text.setText(String.format(view.getResources().getString(R.string.weshop_order_text_coupon_solid), 
					item.title, item.value));
		} 
		else if (item.type == 3) 
		{
			holder.text.setText(String.format(view.getResources().getString(R.string.weshop_order_text_coupon_stub), 
					item.value));
		} 
		else if (item.type == 0) 
		{
			// This string comes from the context's resources, while the other types use the view's
			// resources.
			holder.text.setText(context.getResources().getString(R.string.weshop_order_text_surprise));
		}
		
		return convertView;
	}
	
}
