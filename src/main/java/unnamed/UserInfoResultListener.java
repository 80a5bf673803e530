/*
 * Reacts to screens started with request code 60234. The checks are independent: result 10099 with
 * isFromUserInfo set finishes the activity, then the last stored action code picks a reload, 232
 * reloading the view and 200009 fetching user info on a new thread.
 */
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

  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode == 60234)
    {
      if ((resultCode == 10099) && (data != null) && data.getBooleanExtra("isFromUserInfo", false))
        WeShopUserInfoView.getActivity(this.userInfoView).finish();
      if (WeShopUserInfoView.getActionType(this.userInfoView) == 232)
        WeShopUserInfoView.reload(this.userInfoView);
      if (WeShopUserInfoView.getActionType(this.userInfoView) == 200009)
        new Thread(new UserInfoLoader(this)).start();
    }
  }
}
