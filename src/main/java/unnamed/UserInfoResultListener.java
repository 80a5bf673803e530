package unnamed;

import android.content.Intent;

import cn.ralrotra.client2414455.view.WeShopUserInfoView;

public final class UserInfoResultListener
  implements ActivityResultListener
{
  final WeShopUserInfoView userInfoView;

  public UserInfoResultListener(WeShopUserInfoView userInfoView)
  {
    this.userInfoView = userInfoView;
  }

  /**
   * Handles only request code 60234; the stored action type picks whether to reload, refetch user
   * info, or do nothing.
   */
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if (paramInt1 == 60234)
    {
      // Result 10099 from a launch flagged isFromUserInfo closes this screen as well.
      if ((paramInt2 == 10099) && (paramIntent != null) && (paramIntent.getBooleanExtra("isFromUserInfo", false) == true))
        WeShopUserInfoView.getActivity(this.userInfoView).finish();
      if (WeShopUserInfoView.getActionType(this.userInfoView) == 232)
        WeShopUserInfoView.reload(this.userInfoView);
      if (WeShopUserInfoView.getActionType(this.userInfoView) == 200009)
        new Thread(new UserInfoLoader(this)).start();
    }
  }
}
