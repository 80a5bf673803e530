/*
 * On click, starts a ProductTask from the detail view's activity for a new ActionItem of type 250
 * that has no parameter. Any exception while creating or starting the task is printed, and the
 * click then has no other effect.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class ProductActionClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;
  
  public ProductActionClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }
  
  public final void onClick(View paramView)
  {
    try
    {
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 250;
      new ProductTask(WeShopDetailPageView.getActivity(this.view), localActionItem, 0, null, null, null).execute(new String[0]);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
