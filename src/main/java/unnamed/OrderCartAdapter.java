/*
 * Binds CartLine objects to rows of two layouts: product lines with an editable quantity, and
 * seller group lines with count, subtotal, discount, freight, promo, note and tag. Group rows read
 * per-seller lists from the view's infosByGroup and couponsByGroup by sellerIndex, and pass the id
 * of the selected coupon to WeShopOrderCartView.selectCoupon. A recycled row is reused only when
 * its holder already has the views the line needs; otherwise a new row is inflated. Each product
 * row gets a watcher bound to its line and a touch listener bound to its position, and
 * focusedPosition decides which quantity input gets focus back after rebinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart list with two row layouts: a "prod" row when CartLine.name is non-null and not equal to this
 * adapter, otherwise a "good" row.
 */
public final class OrderCartAdapter extends BaseAdapter {
	
	/**
	 * Package-visible so that CartGroupClickListener can reach infosByGroup and couponsByGroup
	 * through the adapter.
	 */
	final WeShopOrderCartView view;
	private BaseActivity activity;
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Position of the row whose quantity input should hold focus after a rebind; -1 means none. It
	 * is package-visible, so code outside this class can set it.
	 */
	int focusedPosition;
	
	public OrderCartAdapter(WeShopOrderCartView v, ArrayList list, BaseActivity a) {
		view = v;
		items = new ArrayList();
		focusedPosition = -1;
		activity = a;
		// The caller's list replaces the empty list made above and is kept by reference, so
		// getCount and getView see later changes to it.
		items = list;
		inflater = LayoutInflater.from(activity);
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
		return position;
	}
	
	/**
	 * Picks or reuses a row of the right kind for the item at position, then fills it. Whether a
	 * reused row fits is judged by its holder's nameText or titleText being non-null.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CartItemViewHolder holder;
		
		if (convertView == null) 
		{
			if ((((CartLine)items.get(position)).name == null) || (equals(((CartLine)items.get(position)).name)))
			{
				holder = new CartItemViewHolder(view);
				convertView = inflater.inflate(R.layout.weshop_order_cart_list_item_good, null);
				holder.titleText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_title_text));
				holder.countText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_count_text));
				holder.subtotalText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_subtotal_text));
				holder.discountText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_discount_text));
				holder.freightText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_freight_text));
				convertView.findViewById(2131362471);
				convertView.findViewById(2131362472);
				holder.tagText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_tag_text));
				holder.noteText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_note_text));
				holder.promoContainer = ((RelativeLayout)convertView.findViewById(R.id.weshop_order_cart_list_item_good_promo_wrapper));
				holder.promoLayout = ((LinearLayout)convertView.findViewById(R.id.weshop_order_cart_list_item_good_promo_box));
				holder.extraContainer = ((RelativeLayout)convertView.findViewById(R.id.weshop_order_cart_list_item_good_replace_wrapper));
				holder.extraText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_replace_text));
				holder.actionText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_promo_action_text));
			} 
			else
			{
				holder = new CartItemViewHolder(view);
				convertView = (inflater.inflate(R.layout.weshop_order_cart_list_item_prod, null));
				holder.nameText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_prod_name_text));
				holder.priceText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_prod_subtotal_text));
				holder.quantityInput = ((EditText)convertView.findViewById(R.id.weshop_order_cart_list_item_prod_quantity_input));
			}
			
			// The holder travels with the row, so a recycled convertView gives back its cached
			// views.
			convertView.setTag(holder);
		} 
		else // convertView != null
		{
			holder = ((CartItemViewHolder)convertView.getTag());
			
			// A reused group row has no nameText and cannot show a product line, so a new product
			// row is inflated and the recycled one is not used.
			if (((CartLine)items.get(position)).name != null && holder.nameText == null) 
			{
				holder = new CartItemViewHolder(view);
				convertView = inflater.inflate(R.layout.weshop_order_cart_list_item_prod, null);
				holder.nameText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_prod_name_text));
				holder.priceText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_prod_subtotal_text));
				holder.quantityInput = ((EditText)convertView.findViewById(R.id.weshop_order_cart_list_item_prod_quantity_input));
				convertView.setTag(holder);
			} 
			else if (((CartLine)items.get(position)).name == null && holder.titleText == null) 
			{
				holder = (new CartItemViewHolder(view));
				convertView = (inflater.inflate(R.layout.weshop_order_cart_list_item_good, null));
				holder.titleText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_title_text));
				holder.countText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_count_text));
				holder.subtotalText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_subtotal_text));
				holder.discountText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_discount_text));
				holder.freightText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_freight_text));
				convertView.findViewById(2131362471);
				convertView.findViewById(2131362472);
				holder.tagText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_tag_text));
				holder.noteText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_note_text));
				holder.promoContainer = ((RelativeLayout)convertView.findViewById(R.id.weshop_order_cart_list_item_good_promo_wrapper));
				holder.promoLayout = ((LinearLayout)convertView.findViewById(R.id.weshop_order_cart_list_item_good_promo_box));
				holder.extraContainer = ((RelativeLayout)convertView.findViewById(R.id.weshop_order_cart_list_item_good_replace_wrapper));
				holder.extraText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_replace_text));
				holder.actionText = ((TextView)convertView.findViewById(R.id.weshop_order_cart_list_item_good_promo_action_text));
				convertView.setTag(holder);
			}
		}
		
		CartLine group = ((CartLine)items.get(position));
		
		if (((CartLine)items.get(position)).name != null && !equals(((CartLine)items.get(position)).name)) 
		{
			// fill in the prod entry
			holder.nameText.setText(group.name);
			// Price is the view's prefix followed by the price to two decimals; for example, 12.5
			// shows as the prefix and then 12.50.
			holder.priceText.setText(WeShopOrderCartView.getPricePrefix(view) 
					+ String.format("%.2f", group.price));
			// The watcher of the line a reused input showed before goes first, so only this
			// line takes its quantity.
			holder.quantityInput.setOnTouchListener(new QuantityInputTouchListener(this, position));
			holder.quantityInput.removeTextChangedListener(holder.quantityWatcher);
			// The count is set while no watcher is attached, so showing the stored count does not
			// reach any watcher as an edit.
			holder.quantityInput.setText(String.valueOf(group.count));
			// A new watcher is made on every bind and stored in the holder, so the next bind of
			// this row can remove it.
			holder.quantityWatcher = new QuantityInputWatcher(this, group);
			holder.quantityInput.addTextChangedListener(holder.quantityWatcher);
			
			// Focus is cleared on every bind and given back only at focusedPosition, so a recycled
			// input does not keep focus that belonged to another line.
			holder.quantityInput.clearFocus();
			
			if (focusedPosition != -1 && focusedPosition == position)
				holder.quantityInput.requestFocus();
		} 
		else // fill in the good entry
		{
			holder.titleText.setText(group.title);
			// For example, count 3 shows as 3, then the kind-item string, then two spaces.
			holder.countText.setText(group.count 
					+ activity.getResources().getString(R.string.weshop_order_text_kind_item) + "  ");
			holder.subtotalText.setText(group.subtotal);
			holder.discountText.setText(group.discount.getText());
			// This reads the first info in the seller's list even when there is no promo, so every
			// group line needs a non-empty list under its sellerIndex.
			CartItemInfo first = (CartItemInfo)((ArrayList)view.infosByGroup.get(Integer.valueOf(group.sellerIndex))).get(0);
			// With no freight label the text is empty; otherwise it is the label, a colon and a
			// space, then the freight text.
			holder.freightText.setText(first.freightLabel == null ? "" : first.freightLabel + ": " + first.freightText);
				
			// group.hasPromo turns on the promo area, which reads view.infosByGroup and view.couponsByGroup keyed by group.sellerIndex;
			// both must hold a list for that key, b with at least one item.
			if (group.hasPromo) 
			{
				holder.extraContainer.setVisibility(View.VISIBLE);
				// The extra area shows the first info's label.
				holder.extraText.setText(((CartItemInfo)((ArrayList)(view.infosByGroup.get(Integer.valueOf(group.sellerIndex)))).get(0)).label);
				holder.promoLayout.setVisibility(View.VISIBLE);
				
				// Becomes true once any selected coupon entry is handled. It stays false when
				// nothing is selected or the coupon list is empty, and then the fallback text
				// below is used.
				boolean isFilled = false;
				
				if (((ArrayList)(view.couponsByGroup.get(group.sellerIndex))).size() > 0)
				{
					holder.promoContainer.setVisibility(View.VISIBLE);
					
					for (int i=0; i < ((ArrayList)(view.couponsByGroup.get(group.sellerIndex))).size(); i++)
					{
						CartEntry entry = ((CartEntry)((ArrayList)(view.couponsByGroup.get(group.sellerIndex))).get(i));
						
						// Only selected entries change the row; each match overwrites
						// actionText, so the last one wins.
						if (entry.selected == true)
						{
							switch (entry.type)
							{
							case 0: // surprise
								holder.actionText.setText(activity.getResources().getString(R.string.weshop_order_text_select_surpirse));
								holder.promoLayout.setVisibility(View.VISIBLE);
								// The gift names from this seller's infos are drawn into
								// promoLayout.
								view.showGiftNames((List)(view.infosByGroup.get(Integer.valueOf(group.sellerIndex))), holder.promoLayout);
								// A surprise passes -1 to b; coupons pass their entry.id.
								WeShopOrderCartView.selectCoupon(view, -1);
								isFilled = true;
								break;
							case 1: // coupon (solid)
								// A solid coupon hides the gift list and shows its value followed
								// by the applied string; for example, value 5 shows 5 and then
								// that string.
								holder.promoLayout.setVisibility(View.GONE);
								holder.actionText.setText(entry.value + activity.getResources().getString(R.string.weshop_order_text_coupon_applied));
								WeShopOrderCartView.selectCoupon(view, entry.id);
								isFilled = true;
								break;
							case 3: // coupon (stub)
								// A stub works like a solid coupon but uses the removed string.
								holder.promoLayout.setVisibility(View.GONE);
								holder.actionText.setText(entry.value + activity.getResources().getString(R.string.weshop_order_text_coupon_removed));
								WeShopOrderCartView.selectCoupon(view, entry.id);
								isFilled = true;
								break;
							default: // unknown
								// An unknown type counts as handled but changes nothing, so
								// actionText keeps whatever the recycled row showed before.
								isFilled = true;
								break;
							}
						}
					}
				} 
				else
				{
					holder.promoContainer.setVisibility(View.GONE);
				}
					
				if (!isFilled)
				{
					// With nothing selected, more than one info shows the select text and the gift
					// names; a single info shows only the view text.
					if (((ArrayList)(view.infosByGroup.get(group.sellerIndex))).size() > 1)
					{
						holder.actionText.setText(activity.getResources().getString(R.string.weshop_order_text_select_surpirse));
						view.showGiftNames((List)(view.infosByGroup.get(Integer.valueOf(group.sellerIndex))), holder.promoLayout);
					}
					else
					{	
						holder.actionText.setText(activity.getResources().getString(R.string.weshop_order_text_view_surpirse));
					}
				}
			} 
			else
			{
				// Without a promo all three promo areas are hidden, so a recycled row shows none
				// of its earlier promo.
				holder.promoLayout.setVisibility(View.GONE);
				holder.extraContainer.setVisibility(View.GONE);
				holder.promoContainer.setVisibility(View.GONE);
			}
			
			// A listener carrying this line is attached on every group bind, even when
			// promoContainer is hidden.
			holder.promoContainer.setOnClickListener(new CartGroupClickListener(this, group));
			
			// Note and tag show only when their counts noteCount and tagCount are non-zero.
			if (group.noteCount == 0)
			{
				holder.noteText.setVisibility(View.GONE);
			}
			else
			{ 
				holder.noteText.setVisibility(View.VISIBLE);
				holder.noteText.setText(group.note);
			}
			
			if (group.tagCount == 0) 
			{
				holder.tagText.setVisibility(View.GONE);
			}
			else
			{
				holder.tagText.setVisibility(View.VISIBLE);
				holder.tagText.setText(group.tag);
			}
		}
		
		return convertView;
	}
	
}
