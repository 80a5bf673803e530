/*
 * On each click, builds a new ActionItem of type 232 with parameter FilterType=3 and runs a
 * FilterLoadTask for it from the detail view's activity. FinishFilterClickListener does the same
 * with FilterType=0.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class FilterTypeThreeClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;
  
  public FilterTypeThreeClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }
  
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 232;
    localActionItem.actionParam = "FilterType=3";
    new FilterLoadTask(WeShopDetailPageView.getActivity(this.view), localActionItem, 1, null, null, null).execute(new String[0]);
  }
}
