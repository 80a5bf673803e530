/*
 * Runs off the UI thread for AddressClickListener. It fetches the receiver list, then starts
 * BaseActivity with action type 210 and that list under request code 60234.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopOrderCartView;

final class AddressLoadRunnable
  implements Runnable
{
  private AddressClickListener listener;

  AddressLoadRunnable(AddressClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      Intent localIntent = new Intent(WeShopOrderCartView.getActivity(this.listener.view), BaseActivity.class);
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionType = 210;
      // This blocking fetch is why the work runs on its own thread; if it throws, no activity is
      // started.
      ReceiverList localReceiverList = DialogHelper.fetchReceiverList(WeShopOrderCartView.getActivity(this.listener.view));
      localIntent.putExtra("ReceiverInfo", localReceiverList);
      localIntent.putExtra("ActionItem", localActionItem);
      WeShopOrderCartView.getActivity(this.listener.view).startActivityForResult(localIntent, 60234);
      WeShopOrderCartView.getLoadingDialog(this.listener.view).dismiss();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // The loading dialog is dismissed on both the success and the failure path.
      WeShopOrderCartView.getLoadingDialog(this.listener.view).dismiss();
    }
  }
}
