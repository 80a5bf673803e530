/*
 * Adapter for the around view's shop list. Each row shows a shop's image, name, business hours,
 * address and a discount badge. It reads the view's own shops list, which the load task fills, and
 * the base list adapter calls getItemView for each row. Rows are recycled through a tag holder, so
 * every field is set again on each bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.RoundImageView;
import cn.ralrotra.client2414455.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseListAdapter {
	private WeShopAroundView aroundView;
	private BaseActivity activity;
	private LayoutInflater inflater;
	private ArrayList shops = new ArrayList();

	public final Object getItem(int paramInt) {
		return this.shops.get(paramInt);
	}

	AroundShopAdapter(WeShopAroundView view, BaseActivity act,
			AdapterSettings adapterSettings, ArrayList arraylist,
			ListView listview) {
		// The base adapter gets the same list and settings, so it and getCount read the same list.
		super(act, adapterSettings, arraylist);

		this.aroundView = view;
		this.activity = act;
		this.shops = arraylist;
		this.inflater = ((LayoutInflater) act.getSystemService("layout_inflater"));
	}

	public final int getCount() {
		return this.shops.size();
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	protected final View getItemView(int paramInt, View convertView,
			ViewGroup parent) {
		AroundShopHolder holder;
		// A recycled row is reused only when its tag is this holder type. Other rows are inflated
		// anew.
		if ((convertView == null) || (convertView.getTag() == null)
				|| (!(convertView.getTag() instanceof AroundShopHolder))) {
			convertView = this.inflater.inflate(R.layout.around_shop_row, null);
			holder = new AroundShopHolder(this.aroundView);
			holder.shopImage = ((RoundImageView) convertView
					.findViewById(R.id.around_shop_image));
			holder.discountText = ((TextView) convertView
					.findViewById(R.id.around_shop_discount));
			holder.shopNameText = ((TextView) convertView
					.findViewById(R.id.around_shop_name));
			holder.hoursText = ((TextView) convertView
					.findViewById(R.id.around_shop_hours));
			holder.addressText = ((TextView) convertView
					.findViewById(R.id.around_shop_address));
			convertView.setTag(holder);
		} else {
			holder = (AroundShopHolder) convertView.getTag();
		}
		// Each text field of the item is compared with equals, so it must be non-null.
		ShopItem shopitem = (ShopItem) this.shops.get(paramInt);
		// Empty fields are cleared, so a recycled row shows nothing of the previous shop.
		if (shopitem != null) {
			// Images are loaded at 70 by 70, with the activity's default image shown until they
			// arrive. An empty URL clears both the tag and the image instead.
			if (!shopitem.imageUrl.equals("")) {
				this.activity.imageLoader.loadImage(this.activity, shopitem.imageUrl,
						holder.shopImage, this.activity.defaultImage, 70, 70, "", 0);
			} else {
				holder.shopImage.setTag(null);
				holder.shopImage.setImageDrawable(null);
			}
			if (!shopitem.name.equals("")) {
				holder.shopNameText.setText(shopitem.name);
			} else {
				holder.shopNameText.setText("");
			}
			// An empty hours value still shows the label, followed by a placeholder word instead
			// of a blank.
			if (!shopitem.businessHours.equals("")) {
				holder.hoursText.setText("营业时间: " + shopitem.businessHours);
			} else {
				holder.hoursText.setText("营业时间: " + "暂无");
			}
			if (!shopitem.address.equals("")) {
				holder.addressText.setText(shopitem.address);
			} else {
				holder.addressText.setText("");
			}
			// Only type 1 shows the badge. Every other value hides it with INVISIBLE, so the row
			// keeps the badge's space in its layout.
			switch (shopitem.discountType) {
			default:
				holder.discountText.setVisibility(View.INVISIBLE);
				break;
			case 1:
				holder.discountText.setVisibility(View.VISIBLE);
				holder.discountText.setText("折");
				holder.discountText.setBackgroundColor(this.aroundView.getResources().getColor(R.color.discount_badge));
			}
		}
		return convertView;
	}
}
