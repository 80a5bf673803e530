/*
 * One row of ShopHomeAdapter: the left item and an optional right item.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

public final class ShopHomePair {
	public PersonalCenterItem itemLeft;
	public PersonalCenterItem itemRight;

	public ShopHomePair(WeShopShopHomeView homeView) 
	{
	}
}
