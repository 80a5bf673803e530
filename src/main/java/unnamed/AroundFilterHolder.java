/*
 * Caches a city row's name view so it is found only once.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2414455.view.WeShopAroundView;

public final class AroundFilterHolder
{
  TextView filterText;

  public AroundFilterHolder(WeShopAroundView paramWeShopAroundView)
  {
  }
}
