/*
 * Copies the shop item stored on the detail view into its widgets, and does nothing when no item
 * is stored. Most text fields are written only when non-empty, so a blank value keeps whatever
 * that widget already shows. Hours, phone and header fall back to placeholder text instead.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopAroundDetailView;

public final class ShopDetailUpdater implements Runnable {
	private WeShopAroundDetailView view;

	public ShopDetailUpdater(WeShopAroundDetailView activityView) {
		super();
		this.view = activityView;
	}
	public final void run() {
		if (WeShopAroundDetailView.getShopItem(view) != null) {
			// An empty name leaves the name view unchanged and uses the around title string for
			// the header.
			if (!WeShopAroundDetailView.getShopItem(view).name.equals("")) {
				WeShopAroundDetailView.getNameView(view).setText(WeShopAroundDetailView.getShopItem(view).name);
				WeShopAroundDetailView.getActivity(view).setHeaderTitle(WeShopAroundDetailView.getShopItem(view).name);
			} else {
				WeShopAroundDetailView.getActivity(view).setHeaderTitle(WeShopAroundDetailView.getActivity(view).getString(R.string.around_title));
			}
			
			if (!WeShopAroundDetailView.getShopItem(view).imageUrl.equals("")) {
				WeShopAroundDetailView.getActivity(view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(view),
						WeShopAroundDetailView.getShopItem(view).imageUrl,
						WeShopAroundDetailView.getImageView(view), WeShopAroundDetailView.getActivity(view).defaultImage, 70, 70, "", 0);
			}
			if (!WeShopAroundDetailView.getShopItem(view).businessHours.equals("")) {
				// Hours follow a fixed label, so hours of 9:00-21:00 appear as that label followed
				// by 9:00-21:00.
				WeShopAroundDetailView.getHoursView(view).setText("营业时间: "+ WeShopAroundDetailView.getShopItem(view).businessHours);
			} else {
				WeShopAroundDetailView.getHoursView(view).setText("营业时间: 暂无");
			}
			if (!WeShopAroundDetailView.getShopItem(view).address.equals("")) {
				WeShopAroundDetailView.getAddressView(view).setText(WeShopAroundDetailView.getShopItem(view).address);
			}
			if (!WeShopAroundDetailView.getShopItem(view).description.equals("")) {
				WeShopAroundDetailView.getDescView(view).setText(WeShopAroundDetailView.getShopItem(view).description);
			}
			// An empty phone shows the no-phone string resource instead of a number.
			if (!WeShopAroundDetailView.getShopItem(view).phone.equals("")) {
				WeShopAroundDetailView.getPhoneView(view).setText(WeShopAroundDetailView.getShopItem(view).phone);
			} else {
				WeShopAroundDetailView.getPhoneView(view).setText(R.string.around_no_phone);
			}
			// A non-empty web URL is loaded into the detail web view. An empty one leaves the web
			// view on whatever page it already had.
			if (!WeShopAroundDetailView.getShopItem(view).webUrl.equals("")) {
				WeShopAroundDetailView.getWebView(view).loadUrl(WeShopAroundDetailView.getShopItem(view).webUrl);
			}
			if (!WeShopAroundDetailView.getShopItem(view).price.equals("")) {
				WeShopAroundDetailView.getPriceView(view).setText(WeShopAroundDetailView.getShopItem(view).price);
			}
			// 1 marks a discounted shop; any other value hides the badge
			switch (WeShopAroundDetailView.getShopItem(view).discountType) {
			case 1:
				WeShopAroundDetailView.getDiscountView(view).setText("折");
				WeShopAroundDetailView.getDiscountView(view).setBackgroundColor(
						view.getResources().getColor(R.color.discount_badge));
				break;
			default:
				// INVISIBLE, unlike GONE, keeps the badge's space in the layout.
				WeShopAroundDetailView.getDiscountView(view).setVisibility(View.INVISIBLE);
				break;
			}
		}
	}
}
