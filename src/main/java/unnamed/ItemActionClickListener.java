/*
 * On click, launches the action of the first item in the section's content; the items list must be
 * non-empty or get fails.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopUserInfoView;

public final class ItemActionClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView userInfoView;
  private ShopSection item;

  public ItemActionClickListener(WeShopUserInfoView userInfoView, ShopSection item)
  {
    this.userInfoView = userInfoView;
    this.item = item;
  }

  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), this.item.content.items.get(0).actionItem, null);
  }
}
