/*
 * Shows the message of an exception caught by OrderLoader. OrderLoader posts this to the order
 * view's UI handler after clearing the loading flag.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable
  implements Runnable
{
  private OrderLoader loader;
  private Exception exception;

  OrderLoadErrorRunnable(OrderLoader paramOrderLoader, Exception paramException)
  {
    this.loader = paramOrderLoader;
    this.exception = paramException;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.showMessage(this.loader.view, WeShopMyOrderView.getActivity(this.loader.view), this.exception.getMessage());
  }
}
