/*
 * Caches the five views of one shop row. They are found once when the row is inflated and reused
 * whenever the row is recycled.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2414455.component.RoundImageView;
import cn.ralrotra.client2414455.view.WeShopAroundView;

public final class AroundShopHolder
{
  TextView addressText;
  TextView discountText;
  TextView hoursText;
  RoundImageView shopImage;
  TextView shopNameText;

  public AroundShopHolder(WeShopAroundView paramWeShopAroundView)
  {
  }
}
