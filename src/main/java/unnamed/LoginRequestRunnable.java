/*
 * Logs in with the phone number and code typed on the login view. It builds the request URL from
 * the server base, the encoded fields and the common parameters, then sends it. It posts either
 * the success or the failure runnable to the view's handler. An exception posts a connection error
 * toast instead.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRequestRunnable
  implements Runnable
{
	final LoginClickListener2 parent;

  LoginRequestRunnable(LoginClickListener2 parent)
  {
	  this.parent = parent;
  }

  public final void run()
  {
    try
    {
    	
    	BaseActivity activity = WeShopLoginView.getActivity(this.parent.loginView);
    	String phone = WeShopLoginView.getPhoneInput(this.parent.loginView).getText().toString();
    	String code = WeShopLoginView.getCodeInput(this.parent.loginView).getText().toString();
    	StringBuilder builder = new StringBuilder();
    	String url = ServerConfig.getBaseUrl(activity, "");
    	builder = builder.append(url).append("/weshop/login/WsUserLoginByPhone." + ServerConfig.pageExtension + "?");
    	// Parameters are joined with "&"; values are URL-encoded.
    	builder.append("phone=").append(URLEncoder.encode(phone));
    	builder.append("&");
    	builder.append("code=").append(URLEncoder.encode(code));
    	builder.append(ServerConfig.getCommonParams(activity));
    	LoginResponse result = new LoginResponse(HttpClient.request(activity, builder.toString(), 0, true, false));
      if (result.status.success)
      {
    	  // The user and the login are stored before the post, so they are already in place when
    	  // the success runnable closes the login screen.
    	  MyApplication.currentUser = result.user;
    	  ServerConfig.setLogin(activity, result.loginString, result.user.name);
    	  WeShopLoginView.getHandler(parent.loginView).post(new LoginSuccessRunnable(this, result));
      }
      else
      {
    	  WeShopLoginView.getHandler(parent.loginView).post(new LoginFailureRunnable(this, result));
      }
    }
    catch (Exception e)
    {
    	// This runs on a worker thread, so the toast is posted to the handler rather than shown
    	// here.
    	WeShopLoginView.getHandler(parent.loginView).post(() -> Toast.makeText(WeShopLoginView.getActivity(parent.loginView), R.string.error_connect_retry, Toast.LENGTH_SHORT).show());
    	e.printStackTrace();
    }
  }
}
