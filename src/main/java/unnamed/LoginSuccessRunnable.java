/*
 * Runs on the UI thread after a successful login. It shows the server's status message as a short
 * toast, then finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable
{
	private LoginRequestRunnable parent;
	private LoginResponse result;
  LoginSuccessRunnable(LoginRequestRunnable parent, LoginResponse result)
  {
	  this.parent=parent;
	  this.result=result;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(parent.parent.loginView), result.status.message, Toast.LENGTH_SHORT).show();
    WeShopLoginView.getActivity(parent.parent.loginView).finish();
  }
}
