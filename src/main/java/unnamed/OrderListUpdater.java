/*
 * Applies a loaded page of orders to the order view. It hides the loading view, appends the page's
 * orders to the view's accumulated list, attaches or refreshes the list adapter, and clears the
 * loading flag. An empty page changes only the loading view and flag.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopMyOrderView;

import java.util.Iterator;

public final class OrderListUpdater implements Runnable
{
  private WeShopMyOrderView view;

  public OrderListUpdater(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.view = paramWeShopMyOrderView;
  }

  @Override
  public final void run()
  {
    WeShopMyOrderView.getLoadingView(this.view).setVisibility(View.GONE);
    if (WeShopMyOrderView.getOrderResult(this.view).orders.size() > 0)
    {
      Iterator localIterator = WeShopMyOrderView.getOrderResult(this.view).orders.iterator();
      while (localIterator.hasNext())
      {
        OrderGroup localOrderGroup = (OrderGroup)localIterator.next();
        WeShopMyOrderView.getOrderList(this.view).add(localOrderGroup);
      }
      // Later pages reuse the adapter and refresh it, so page 2 with 20 orders grows the list from
      // 20 to 40 rows. Page 1 builds a new adapter over the list.
      if (WeShopMyOrderView.getPageIndex(this.view) > 1)
      {
    	WeShopMyOrderView.getOrderAdapter(this.view).items = WeShopMyOrderView.getOrderList(this.view);
        WeShopMyOrderView.getOrderAdapter(this.view).notifyDataSetChanged();
      }
      else
      {
    	WeShopMyOrderView.setOrderAdapter(this.view, new OrderListAdapter(this.view, WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getAdapterSettings(this.view), WeShopMyOrderView.getOrderList(this.view)));
        WeShopMyOrderView.getListView(this.view).setAdapter(WeShopMyOrderView.getOrderAdapter(this.view));
      }
    }
    WeShopMyOrderView.setLoading(this.view, false);
  }
}
