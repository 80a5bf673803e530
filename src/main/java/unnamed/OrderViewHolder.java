/*
 * Holds the views of one order row, so OrderListAdapter can rebind a recycled row without
 * repeating findViewById; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.view.WeShopMyOrderView;

public final class OrderViewHolder
{
  ImageView imageView;
  TextView subtitleText;
  TextView titleText;
  TextView amountText;
  TextView countText;
  TextView firstLinkButton;
  TextView secondLinkButton;
  TextView sellerText;

  OrderViewHolder(WeShopMyOrderView paramWeShopMyOrderView)
  {
  }
}
