/*
 * On click, passes the shown product's actionItem and the detail view's activity to
 * ActionLauncher.launch, with a null third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class DetailActionClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;
  
  public DetailActionClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }
  
  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getProduct(this.view).actionItem, null);
  }
}
