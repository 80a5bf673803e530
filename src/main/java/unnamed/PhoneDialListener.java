/*
 * Opens the dialer with the shop's phone number when tapped, and does nothing if the number is
 * empty.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2414455.view.WeShopAroundDetailView;

public final class PhoneDialListener implements View.OnClickListener {
	private WeShopAroundDetailView view;
	private ShopItem shopInfo;

	public PhoneDialListener(WeShopAroundDetailView activityView, ShopItem info) {
		this.view = activityView;
		this.shopInfo = info;
	}
	

	@Override
	public final void onClick(View v) {
		if (!shopInfo.phone
				.equals("")) {
			// A number such as 12345 becomes the URI tel:12345. ACTION_DIAL only fills in the
			// dialer and does not place the call.
			Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri
					.parse("tel:"
							+ shopInfo.phone));
			phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getActivity(view).startActivity(
					phoneIntent);
		}
	}

}
