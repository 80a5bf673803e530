/*
 * Posted to the login view's handler after a failed login; it shows the server's status message as
 * a short toast on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable
{
	private LoginRequestRunnable parent;
	private LoginResponse result;
  LoginFailureRunnable(LoginRequestRunnable parent, LoginResponse result)
  {
	  this.parent=parent;
	  this.result=result;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(parent.parent.loginView), result.status.message, Toast.LENGTH_SHORT).show();
  }
}
