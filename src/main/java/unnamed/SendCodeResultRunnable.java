/*
 * Shows the message of a failed send-code result through the login view's showMessage, on the UI
 * thread after the request posts it.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable
{
	private SendCodeRequestRunnable parent;
	private ApiResult result;
  SendCodeResultRunnable(SendCodeRequestRunnable parent, ApiResult result) {
	  this.parent = parent;
	  this.result = result;
	  }

  public final void run() { WeShopLoginView.showMessage(this.parent.parent.loginView, WeShopLoginView.getActivity(this.parent.parent.loginView), this.result.message); }
}
