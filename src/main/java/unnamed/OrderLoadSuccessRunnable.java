/*
 * Shows the status message of the order result; OrderLoader posts it when the fetched result
 * reports failure.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopMyOrderView;

final class OrderLoadSuccessRunnable
  implements Runnable
{
  private OrderLoader loader;

  OrderLoadSuccessRunnable(OrderLoader paramOrderLoader)
  {
    this.loader = paramOrderLoader;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.showMessage(this.loader.view, WeShopMyOrderView.getActivity(this.loader.view),WeShopMyOrderView.getOrderResult(this.loader.view).status.message);
  }
}
