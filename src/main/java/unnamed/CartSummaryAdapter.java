/*
 * Adapter for the cart view that shows each CartEntry as one line of text. A row is inflated once
 * from weshop_order_submit_list_item, with a SummaryViewHolder in its tag, and getView rewrites
 * the text from a format string chosen by the entry's type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartSummaryAdapter extends BaseAdapter {
	
	private WeShopOrderCartView view;
	/**
	 * The caller's list is kept by reference. Every element must be a CartEntry, or the cast in
	 * getView throws ClassCastException.
	 */
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
	
	public CartSummaryAdapter(WeShopOrderCartView v, Context c, ArrayList list) {
		view = v;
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
		// Ids are positions, so an entry's id changes when the list shifts.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SummaryViewHolder holder;
		CartEntry item = (CartEntry)items.get(position);
		
		if (convertView == null) 
		{
			holder = new SummaryViewHolder(view);
			convertView = inflater.inflate(R.layout.weshop_order_submit_list_item, null);
			holder.text = ((TextView)convertView.findViewById(R.id.weshop_order_submit_list_item_text));
			convertView.setTag(holder);
		} 
		else
		{
			holder = ((SummaryViewHolder)convertView.getTag());
		}
		
		// Looked up again on every call, so the holder always points at this row's own text view.
		holder.text = ((TextView)convertView.findViewById(R.id.weshop_order_submit_list_item_text));
		
		// Type 1 formats title then value, type 3 formats only value, and type 0 gets a fixed
		// string; other types leave a recycled row's old text.
		if (item.type == 1)
		{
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
			// This string comes from the context's resources, while the other two types use the
			// view's resources.
			holder.text.setText(context.getResources().getString(R.string.weshop_order_text_surprise));
		}
		
		return convertView;
	}
}
