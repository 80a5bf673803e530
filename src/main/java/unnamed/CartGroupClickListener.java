/*
 * Click handler for a cart group's promo area. On each click it reads the current infosByGroup and
 * couponsByGroup entries for the line's sellerIndex and passes them, with the adapter's view and
 * that index, to WeShopOrderCartView.showCouponChoices.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the group's choices, passing the b and c lists stored under cartLine.sellerIndex.
 */
final class CartGroupClickListener implements View.OnClickListener {
	
	private OrderCartAdapter adapter;
	private CartLine cartLine;
	
	CartGroupClickListener(OrderCartAdapter adp, CartLine item) {
		adapter = adp;
		cartLine = item;
	}
	
	@Override
	public final void onClick(View v) {
		// Both lists are looked up when the click happens, so changes made after the row was bound
		// are seen.
		WeShopOrderCartView.showCouponChoices(adapter.view, cartLine.sellerIndex, 
				(List)(adapter.view.infosByGroup.get(Integer.valueOf(cartLine.sellerIndex))), 
				(ArrayList)(adapter.view.couponsByGroup.get(Integer.valueOf(cartLine.sellerIndex))));
	}
}
