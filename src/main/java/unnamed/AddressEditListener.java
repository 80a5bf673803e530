/*
 * Opens the edit screen for one receiver address: the address at the stored position and action
 * code 200004 go to a new BaseActivity, started with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopReceiverAddressMgtView;

final class AddressEditListener
	implements View.OnClickListener 
{
  private int position;
  private ReceiverAddressAdapter adapter;

  AddressEditListener(ReceiverAddressAdapter adapter, int position)
  {
	this.adapter = adapter;
    this.position = position;
  }

  public final void onClick(View paramView)
  {
	WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).show();
    Intent localIntent = new Intent(adapter.activity, BaseActivity.class);
    // The stored position must still index the view's current receivers list, or get fails.
    localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getAddressResult(adapter.addressView).receivers.get(this.position));
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200004;
    localIntent.putExtra("ActionItem", localActionItem);
    // Request code 60234 is the same code the result listeners in this package test for.
    adapter.activity.startActivityForResult(localIntent, 60234);
    WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).dismiss();
  }
}
