/*
 * Fetches one page of orders for the order view and routes the outcome. The result is stored on
 * the view. A successful result is handed to the view's postOrderList; a failed status posts its
 * message. An exception posts the exception message instead.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopMyOrderView;

public final class OrderLoader implements Runnable
{
  final WeShopMyOrderView view;

  public OrderLoader(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.view = paramWeShopMyOrderView;
  }

  @Override
  public final void run()
  {
    // The loading flag guards against overlapping fetches. It is cleared on the failure and error
    // paths here, and on success by the list updater.
    WeShopMyOrderView.setLoading(this.view, true);
    try
    {
      // The query uses the current action item's actionParam, a page size of 20 and the view's
      // page index.
      WeShopMyOrderView.setOrderResult(this.view, DialogHelper.fetchOrders(WeShopMyOrderView.getActivity(this.view), cn.ralrotra.client2414455.BaseActivity.getActionItem(WeShopMyOrderView.getActivity(this.view)).actionParam, 20, WeShopMyOrderView.getPageIndex(this.view)));
      if (!WeShopMyOrderView.getOrderResult(this.view).status.success)
      {
        WeShopMyOrderView.setLoading(this.view, false);
        WeShopMyOrderView.getUiHandler(this.view).post(new OrderLoadSuccessRunnable(this));
        return;
      }
      WeShopMyOrderView.postOrderList(this.view);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopMyOrderView.setLoading(this.view, false);
      WeShopMyOrderView.getUiHandler(this.view).post(new OrderLoadErrorRunnable(this, localException));
    }
  }
}
