/*
 * On click, starts a UserMessageTask for the user id given at construction, with an ActionItem of
 * type 240. Example: user 1001 gives the parameter &toUID=1001.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopFinishView;

public final class SendToUserClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;
  private long userId;
  
  public SendToUserClickListener(WeShopFinishView view, long userId)
  {
    this.view = view;
    this.userId = userId;
  }
  
  public final void onClick(View v)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 240;
    actionItem.actionParam = ("&toUID=" + this.userId);
    new UserMessageTask(WeShopFinishView.getActivity(this.view), actionItem, 0, null, null, null).execute(new String[0]);
  }
}
