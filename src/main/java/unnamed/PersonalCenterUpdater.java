/*
 * Applies a successful add-favorite response. It marks the page as favorited, raises the favorites
 * count and shows it, for example going from 4 to 5 and showing the favorites label, a space, then
 * 5. It also changes the favorite button to the browse text and keeps the response's browse
 * parameter.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopPersonalCenterView;
import cn.ralrotra.client2414455.R;

final class PersonalCenterUpdater implements Runnable {
	
	private PersonalCenterLoader loader;
	private FavoriteResponse result;
	
	PersonalCenterUpdater(PersonalCenterLoader l, FavoriteResponse res) {
		loader = l;
		result = res;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.getPage(loader.view).favorited = true;
		
		// Each run adds one to the count and shows the new value.
		WeShopPersonalCenterView.getFavoritesCountView(loader.view).setText(
				WeShopPersonalCenterView.getActivity(loader.view).getResources().getString(R.string.weshop_personal_center_my_favorites) + " " +
				++WeShopPersonalCenterView.getPage(loader.view).favoriteCount);
		
		// After a successful favorite, the button offers browsing instead.
		WeShopPersonalCenterView.getFavoriteButton(loader.view).setText(
				WeShopPersonalCenterView.getActivity(loader.view).getResources().getString(R.string.weshop_personal_center_to_browse));
		
		// A null browseParam leaves the previous one in place.
		if (result.browseParam != null) {
			WeShopPersonalCenterView.getPage(loader.view).browseParam = result.browseParam;
		} 
	}

}
