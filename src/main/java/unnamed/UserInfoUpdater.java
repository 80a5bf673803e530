/*
 * Applies a loaded user info response on the view's handler: it stores the shop data on the view,
 * then shows the shop layout and details only when that data and its shop are non-null, hiding the
 * layout otherwise.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopUserInfoView;

final class UserInfoUpdater
  implements Runnable
{
  private UserInfoLoader loader;
  private UserInfoResponse result;

  UserInfoUpdater(UserInfoLoader loader, UserInfoResponse result)
  {
    this.loader = loader;
    this.result = result;
  }

  public final void run()
  {
    // Stored first, so even null shop data replaces the previous value before the layout is
    // hidden.
    WeShopUserInfoView.setShopData(this.loader.listener.userInfoView, this.result.shopData);
    if ((WeShopUserInfoView.getShopData(this.loader.listener.userInfoView) == null) || (WeShopUserInfoView.getShopData(this.loader.listener.userInfoView).shop == null))
    {
      WeShopUserInfoView.getShopLayout(this.loader.listener.userInfoView).setVisibility(View.GONE);
      return;
    }
    WeShopUserInfoView.getShopLayout(this.loader.listener.userInfoView).setVisibility(View.VISIBLE);
    this.loader.listener.userInfoView.showShop(WeShopUserInfoView.getShopData(this.loader.listener.userInfoView).shop, WeShopUserInfoView.getShopData(this.loader.listener.userInfoView).shop.details);
  }
}
