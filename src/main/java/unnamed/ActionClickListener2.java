/*
 * Click handler that records its action code on the user-info view and then launches an ActionItem
 * carrying that same code.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopUserInfoView;

public final class ActionClickListener2
  implements View.OnClickListener
{
  private WeShopUserInfoView userInfoView;
  private int actionType;

  public ActionClickListener2(WeShopUserInfoView userInfoView, int actionType)
  {
    this.userInfoView = userInfoView;
    this.actionType = actionType;
  }

  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = this.actionType;
    // Stored before launching so UserInfoResultListener can pick its reaction when the launched
    // screen returns.
    WeShopUserInfoView.setActionType(this.userInfoView, this.actionType);
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), localActionItem, null);
  }
}
