package unnamed;

import android.content.Context;

import cn.ralrotra.client2414455.view.WeShopUserInfoView;

final class UserInfoLoader
  implements Runnable
{
	final UserInfoResultListener listener;

  UserInfoLoader(UserInfoResultListener listener)
  {
    this.listener = listener;
  }

  /**
   * Runs on a background thread; only a successful response is posted to the view handler, and
   * failures are just logged.
   */
  public final void run()
  {
    try
    {
      UserInfoResponse localUserInfoResponse = DialogHelper.loadUserInfo((Context) WeShopUserInfoView.getActivity(this.listener.userInfoView));
      if (localUserInfoResponse.status.success)
        WeShopUserInfoView.getHandler(this.listener.userInfoView).post(new UserInfoUpdater(this, localUserInfoResponse));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
