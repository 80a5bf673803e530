/*
 * Confirms an order group's second action from a dialog. Item, order and user ids are appended to
 * that action's parameters where missing. The action is then marked confirmed and launched with
 * the order view's result listener.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeShopMyOrderView;

final class OrderLinkDialogListener
  implements DialogInterface.OnClickListener
{
  private SecondLinkClickListener linkListener;

  OrderLinkDialogListener(SecondLinkClickListener linkListener)
  {
    this.linkListener = linkListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The checks are substring matches on the shared action, so a second tap appends nothing: a=1
    // becomes a=1&itemid=5&OID=9&toUID=7 once. Item and order ids come from the first order item.
    if (this.linkListener.orderGroup.actions.get(1).actionParam.indexOf("itemid") < 0)
    {
      this.linkListener.orderGroup.actions.get(1).actionParam += "&itemid=" + this.linkListener.orderGroup.orderItems.get(0).itemId;
    }
    if (this.linkListener.orderGroup.actions.get(1).actionParam.indexOf("OID") < 0)
    {
      this.linkListener.orderGroup.actions.get(1).actionParam += "&OID=" + this.linkListener.orderGroup.orderItems.get(0).orderId;
    }
    if (this.linkListener.orderGroup.actions.get(1).actionParam.indexOf("toUID") < 0)
    {
      this.linkListener.orderGroup.actions.get(1).actionParam += "&toUID=" + this.linkListener.orderGroup.toUserId;
    }
    this.linkListener.orderGroup.actions.get(1).confirmed = true;
    ActionLauncher.launchAction(this.linkListener.adapter.activity,this.linkListener.orderGroup.actions.get(1), WeShopMyOrderView.getResultListener(this.linkListener.adapter.view), null, null);
  }
}
