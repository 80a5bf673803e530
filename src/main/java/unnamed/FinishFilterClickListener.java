/*
 * On each click, starts a FilterLoadTask from the finish view's activity, using a new ActionItem
 * of type 232 with parameter FilterType=0.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopFinishView;

public final class FinishFilterClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;
  
  public FinishFilterClickListener(WeShopFinishView paramWeShopFinishView)
  {
    this.view = paramWeShopFinishView;
  }
  
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 232;
    localActionItem.actionParam = "FilterType=0";
    new FilterLoadTask(WeShopFinishView.getActivity(this.view), localActionItem, 1, null, null, null).execute(new String[0]);
  }
}
