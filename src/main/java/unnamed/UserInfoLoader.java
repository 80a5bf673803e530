/*
 * Worker job that reloads user info; on a success status it posts a UserInfoUpdater to the view's
 * handler, while a failure status or an exception changes nothing on screen.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopUserInfoView;

final class UserInfoLoader
  implements Runnable
{
	final UserInfoResultListener listener;

  UserInfoLoader(UserInfoResultListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      UserInfoResponse response = DialogHelper.loadUserInfo(WeShopUserInfoView.getActivity(this.listener.userInfoView));
      if (response.status.success)
        WeShopUserInfoView.getHandler(this.listener.userInfoView).post(new UserInfoUpdater(this, response));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
