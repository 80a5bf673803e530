/*
 * Runs on the user-info view's handler with a fetched order count response: it hides the loading
 * view, then shows each of the five count badges with its number when the count is above zero and
 * hides it otherwise.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopUserInfoView;

final class OrderCountUpdater
  implements Runnable
{
  private OrderCountLoader loader;
  private OrderCountResponse result;

  OrderCountUpdater(OrderCountLoader loader, OrderCountResponse result)
  {
    this.loader = loader;
    this.result = result;
  }

  public final void run()
  {
    // The loading view goes first so it disappears even when every count is zero.
    WeShopUserInfoView.getLoadingView(this.loader.userInfoView).setVisibility(View.GONE);
    // Zero or negative hides the badge, e.g. firstCount 3 shows "3" and firstCount 0 hides it.
    if (this.result.firstCount > 0)
    {
      WeShopUserInfoView.getFirstCountView(this.loader.userInfoView).setVisibility(View.VISIBLE);
      // Appending "" turns the int into text; setText with a bare int would be read as a string
      // resource id.
      WeShopUserInfoView.getFirstCountView(this.loader.userInfoView).setText(this.result.firstCount + "");
    }
    else
    {
      // Hiding explicitly matters when an earlier update showed this badge.
      WeShopUserInfoView.getFirstCountView(this.loader.userInfoView).setVisibility(View.GONE);
    }
    if (this.result.secondCount > 0)
    {
      WeShopUserInfoView.getSecondCountView(this.loader.userInfoView).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getSecondCountView(this.loader.userInfoView).setText(this.result.secondCount + "");
    }
    else
    {
      WeShopUserInfoView.getSecondCountView(this.loader.userInfoView).setVisibility(View.GONE);
    }
    if (this.result.thirdCount > 0)
    {
      WeShopUserInfoView.getThirdCountView(this.loader.userInfoView).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getThirdCountView(this.loader.userInfoView).setText(this.result.thirdCount + "");
    }
    else
    {
      WeShopUserInfoView.getThirdCountView(this.loader.userInfoView).setVisibility(View.GONE);
    }
    if (this.result.fourthCount > 0)
    {
      WeShopUserInfoView.getFourthCountView(this.loader.userInfoView).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getFourthCountView(this.loader.userInfoView).setText(this.result.fourthCount + "");
    }
    else
    {
      WeShopUserInfoView.getFourthCountView(this.loader.userInfoView).setVisibility(View.GONE);
    }
    if (this.result.fifthCount > 0)
    {
      WeShopUserInfoView.getFifthCountView(this.loader.userInfoView).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getFifthCountView(this.loader.userInfoView).setText(this.result.fifthCount + "");
    }
    else
    {
      WeShopUserInfoView.getFifthCountView(this.loader.userInfoView).setVisibility(View.GONE);
    }
  }
}
