/*
 * On click, records action code 232 on the user-info view and runs a FilterLoadTask with parameter
 * "FilterType=6".
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopUserInfoView;

public final class FilterClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView userInfoView;

  public FilterClickListener(WeShopUserInfoView userInfoView)
  {
    this.userInfoView = userInfoView;
  }

  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 232;
    // UserInfoResultListener reloads the view when the stored code is 232.
    WeShopUserInfoView.setActionType(this.userInfoView, 232);
    localActionItem.actionParam = "FilterType=6";
    new FilterLoadTask(WeShopUserInfoView.getActivity(this.userInfoView), localActionItem, 1, null, null, null).execute();
  }
}
