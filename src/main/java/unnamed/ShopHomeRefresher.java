/*
 * Runnable that calls loadData on the shop home view, so a reload can be handed to anything that
 * runs Runnables.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

public final class ShopHomeRefresher
  implements Runnable
{
  private WeShopShopHomeView homeView;

  public ShopHomeRefresher(WeShopShopHomeView homeView)
  {
    this.homeView = homeView;
  }

  public final void run()
  {
    WeShopShopHomeView.loadData(this.homeView);
  }
}
