package unnamed;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopUserInfoView;

public final class OrderCountLoader
  implements Runnable
{
  final WeShopUserInfoView userInfoView;

  public OrderCountLoader(WeShopUserInfoView userInfoView)
  {
    this.userInfoView = userInfoView;
  }

  /**
   * Runs on a background thread: it requests the order counts over HTTP and posts the result to
   * the handler on success; a failure shows an error.
   */
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopUserInfoView.getActivity(this.userInfoView);
      // The URL is built from the server base, the order number path, the page extension, and then
      // the common query parameters.
      String str = ServerConfig.getBaseUrl(localBaseActivity, "") + "/weshop/order/wsordernumber." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(localBaseActivity);
      OrderCountResponse localOrderCountResponse = new OrderCountResponse(HttpClient.request(localBaseActivity, str, 0, true, false));
      if (localOrderCountResponse.status.success)
        WeShopUserInfoView.getHandler(this.userInfoView).post(new OrderCountUpdater(this, localOrderCountResponse));
      else
        WeShopUserInfoView.showError(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView), localOrderCountResponse.status.message);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopUserInfoView.showError(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView), WeShopUserInfoView.getActivity(this.userInfoView).getString(R.string.error_connect_retry));
    }
  }
}
