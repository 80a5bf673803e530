/*
 * Background job that fetches order counts for the user-info screen. On success it hands the
 * parsed response to OrderCountUpdater through the view's handler, so the widgets are updated
 * there and not on this thread. A failure status or any exception shows an error instead.
 */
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
      BaseActivity activity = WeShopUserInfoView.getActivity(this.userInfoView);
      // The URL is the base URL, the fixed path, the page extension, then the common query
      // parameters after "?".
      String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/wsordernumber." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(activity);
      // The response wrapper parses the body that HttpClient.request returns.
      OrderCountResponse response = new OrderCountResponse(HttpClient.request(activity, url, 0, true, false));
      if (response.status.success)
        WeShopUserInfoView.getHandler(this.userInfoView).post(new OrderCountUpdater(this, response));
      else
        WeShopUserInfoView.showError(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView), response.status.message);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopUserInfoView.showError(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView), WeShopUserInfoView.getActivity(this.userInfoView).getString(R.string.error_connect_retry));
    }
  }
}
