package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeShopMyOrderView;

/**
 * Confirms the second order action. It first adds any missing ids to the action params, then
 * launches the action.
 */
final class OrderLinkDialogListener
  implements DialogInterface.OnClickListener
{
  private SecondLinkClickListener linkListener;

  OrderLinkDialogListener(SecondLinkClickListener paramSecondLinkClickListener)
  {
    this.linkListener = paramSecondLinkClickListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Each parameter is appended only if its name is absent, so repeated confirmations don't
    // duplicate it. The check is a plain substring match.
    if (((ActionItem)this.linkListener.orderGroup.actions.get(1)).actionParam.indexOf("itemid") < 0)
    {
      ActionItem localActionItem3 = (ActionItem)this.linkListener.orderGroup.actions.get(1);
      localActionItem3.actionParam = localActionItem3.actionParam + "&itemid=" + ((OrderItem)this.linkListener.orderGroup.orderItems.get(0)).itemId;
    }
    if (((ActionItem)this.linkListener.orderGroup.actions.get(1)).actionParam.indexOf("OID") < 0)
    {
      ActionItem localActionItem2 = (ActionItem)this.linkListener.orderGroup.actions.get(1);
      localActionItem2.actionParam = localActionItem2.actionParam + "&OID=" + ((OrderItem)this.linkListener.orderGroup.orderItems.get(0)).orderId;
    }
    if (((ActionItem)this.linkListener.orderGroup.actions.get(1)).actionParam.indexOf("toUID") < 0)
    {
      ActionItem localActionItem1 = (ActionItem)this.linkListener.orderGroup.actions.get(1);
      localActionItem1.actionParam = localActionItem1.actionParam + "&toUID=" + this.linkListener.orderGroup.toUserId;
    }
    ((ActionItem)this.linkListener.orderGroup.actions.get(1)).confirmed = true;
    // Marked as confirmed so the launch does not prompt again. The result is routed to the order
    // view's listener.
    ActionLauncher.launchAction(this.linkListener.adapter.activity,(ActionItem)this.linkListener.orderGroup.actions.get(1), WeShopMyOrderView.getResultListener(this.linkListener.adapter.view), null, null);
  }
}
