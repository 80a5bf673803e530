/*
 * Applies a freight answer to the cart. On success it writes a freight label and text onto
 * matching cart groups, refreshes the list, then recomputes the freight sum and the shown total.
 * On failure it only shows the server's message.
 */
package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopOrderCartView;

import java.util.ArrayList;

final class FreightResultRunnable
  implements Runnable
{
  private FreightResult result;
  private FreightCalcRunnable task;

  FreightResultRunnable(FreightCalcRunnable paramFreightCalcRunnable, FreightResult paramFreightResult)
  {
    this.task = paramFreightCalcRunnable;
    this.result = paramFreightResult;
  }

  @Override
  public final void run()
  {
    if (this.result.status.success)
    {
      for (int i = 0; i < this.task.resultListener.view.cartGroups.size(); i++)
      {
        // Only item 0 of each group receives the freight display, and its sellerId is matched
        // against every entry.
        CartItemInfo localCartItemInfo = (CartItemInfo)((ArrayList)this.task.resultListener.view.cartGroups.get(i)).get(0);
        for (int j = 0; j < this.result.entries.size(); j++)
        {
          if (localCartItemInfo.sellerId != this.result.entries.get(j).sellerId)
            continue;
          // Codes -1 and 0 show the cart_yunfei label with the entry text. Code 1 shows the entry
          // text as the label with the formatted price. Any other code leaves the item unchanged.
          switch (this.result.entries.get(j).detail.code)
          {
          case -1:
          case 0:
            localCartItemInfo.freightLabel = WeShopOrderCartView.getActivity(this.task.resultListener.view).getResources().getString(R.string.cart_yunfei);
            localCartItemInfo.freightText = this.result.entries.get(j).detail.text;
            break;
          case 1:
            localCartItemInfo.freightLabel = this.result.entries.get(j).detail.text;
            localCartItemInfo.freightText = this.result.entries.get(j).detail.price.format();
            break;
          default:
            break;
          }
        }
      }
      WeShopOrderCartView.getCartAdapter(this.task.resultListener.view).notifyDataSetChanged();
      // The freights of the entries with a positive code and a non-empty price are summed.
      WeShopOrderCartView.setFreight(this.task.resultListener.view, 0);
      // Any positive code counts here, even one the display switch above ignored. Entries with
      // codes 1 and 2, priced 8 and 5, give a freight of 13.
      for (int k = 0; k < this.result.entries.size(); k++)
        if ((this.result.entries.get(k).detail.code > 0) && (this.result.entries.get(k).detail.price != null) && (this.result.entries.get(k).detail.price.value != null) && (!this.result.entries.get(k).detail.price.value.equals("")))
          WeShopOrderCartView.setFreight(this.task.resultListener.view, WeShopOrderCartView.getFreight(this.task.resultListener.view) + Double.parseDouble(this.result.entries.get(k).detail.price.value));
      // The shown total is goods total minus discount plus freight, to two decimals: 100 - 10 + 13
      // shows the prefix followed by 103.00.
      WeShopOrderCartView.getTotalText(this.task.resultListener.view).setText(WeShopOrderCartView.getTotalPrefix(this.task.resultListener.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderCartView.getGoodsTotal(this.task.resultListener.view) - WeShopOrderCartView.getDiscount(this.task.resultListener.view) + WeShopOrderCartView.getFreight(this.task.resultListener.view)) }));
    }
    else
    {
      WeShopOrderCartView.showMessage(this.task.resultListener.view, WeShopOrderCartView.getActivity(this.task.resultListener.view), this.result.status.message);
    }
  }
}
