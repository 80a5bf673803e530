/*
 * Handles the detail page's main button. While the page is folded, a click shows the expand view
 * and animates it open; otherwise it shows the loading dialog and starts a new thread that runs
 * AddToCartRunnable.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class ExpandToggleClickListener
  implements View.OnClickListener
{
  /**
   * Package-visible so AddToCartRunnable can reach the detail view.
   */
  final WeShopDetailPageView view;
  
  public ExpandToggleClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }
  
  public final void onClick(View paramView)
  {
    if (WeShopDetailPageView.isFolded(this.view))
    {
      WeShopDetailPageView.getExpandView(this.view).setVisibility(View.VISIBLE);
      // setRotation exists only from API level 11, so older devices skip turning the arrow.
      if (Build.VERSION.SDK_INT >= 11) {
        WeShopDetailPageView.getArrowView(this.view).setRotation(180.0F);
      }
      new WeShopExpandAnimTask(this.view).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(this.view).getHeight())), Integer.valueOf(15) });
      return;
    }
    WeShopDetailPageView.getLoadingDialog(this.view).show();
    new Thread(new AddToCartRunnable(this)).start();
  }
}
