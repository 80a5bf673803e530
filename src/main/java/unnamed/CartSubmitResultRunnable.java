/*
 * Shows the server's status message on the cart view. CartSubmitRunnable posts it to the view's UI
 * handler when a submit returns an unsuccessful status.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopOrderCartView;

final class CartSubmitResultRunnable
  implements Runnable
{
  private CheckoutResult result;
  private CartSubmitRunnable task;

  CartSubmitResultRunnable(CartSubmitRunnable paramCartSubmitRunnable, CheckoutResult paramCheckoutResult)
  {
    this.task = paramCartSubmitRunnable;
    this.result = paramCheckoutResult;
  }

  @Override
  public final void run()
  {
    WeShopOrderCartView.showMessage(this.task.submitTask.clickListener.view, WeShopOrderCartView.getActivity(this.task.submitTask.clickListener.view), this.result.status.message);
  }
}
