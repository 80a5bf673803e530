/*
 * Opens a shop's details when a row is tapped. It builds an action item and runs a detail task
 * with the tapped shop's id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2414455.view.WeShopAroundView;

public final class AroundShopItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView aroundView;

  public AroundShopItemClickListener(WeShopAroundView paramWeShopAroundView)
  {
    this.aroundView = paramWeShopAroundView;
  }

  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ActionItem item = new ActionItem();
    item.actionType = 281;
    // The position indexes the view's shops list, the same list the adapter shows.
    new ShopDetailTask(WeShopAroundView.getActivity(this.aroundView), item, 1, ((ShopItem)WeShopAroundView.getShops(this.aroundView).get(paramInt)).id, null, null, null).execute(new String[0]);
  }
}
