/*
 * Asks the server to send a login code to the phone number typed on the login view. It builds the
 * URL from the base, the encoded phone and the common parameters, and reads StatusInfo from the
 * response. On the UI thread it reports only failures; a success posts nothing.
 */
package unnamed;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRequestRunnable implements Runnable
{
	final SendCodeClickListener parent;

  SendCodeRequestRunnable(SendCodeClickListener parent)
  {
	  this.parent = parent;
  }

  public final void run()
  {
    try
    {
    	BaseActivity activity = WeShopLoginView.getActivity(this.parent.loginView);
    	String phone = WeShopLoginView.getPhoneInput(this.parent.loginView).getText().toString();
    	StringBuilder builder = new StringBuilder();
    	String url = ServerConfig.getBaseUrl(activity, "");
    	// The endpoint extension comes from ServerConfig; the phone parameter is URL-encoded.
    	builder = builder.append(url).append("/weshop/login/WsUserLoginSendPhoneCode." + ServerConfig.pageExtension + "?");
    	builder = builder.append("phone=").append(URLEncoder.encode(phone));
    	builder = builder.append(ServerConfig.getCommonParams(activity));
    	// Only the StatusInfo part of the response is parsed into the result.
    	ApiResult result = new ApiResult(HttpClient.request(activity, builder.toString(), 0, true, false).getJsonValue("StatusInfo"));
      if (!result.success)
      {
    	  WeShopLoginView.getHandler(this.parent.loginView).post(new SendCodeResultRunnable(this, result));
      }
    }
    catch (Exception e)
    {
    	// Network or parse errors post a connection-retry message through the view's showMessage.
    	WeShopLoginView.getHandler(this.parent.loginView).post(() -> WeShopLoginView.showMessage(this.parent.loginView, WeShopLoginView.getActivity(this.parent.loginView), WeShopLoginView.getActivity(this.parent.loginView).getString(R.string.error_connect_retry)));
    	e.printStackTrace();
    }
  }
}
