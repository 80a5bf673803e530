/*
 * Hides the soft keyboard from the code field, then runs the login request on a new thread so the
 * network call stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopLoginView;

public final class LoginClickListener2 implements View.OnClickListener
{
	final WeShopLoginView loginView;

  public LoginClickListener2(WeShopLoginView loginView)
  {
	  this.loginView = loginView;
  }

  public final void onClick(View view)
  {
	  WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
	  new Thread(new LoginRequestRunnable(this)).start();
  }
}
