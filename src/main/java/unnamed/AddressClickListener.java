/*
 * Handles a tap on the cart's address area. With no receiver yet, it opens address entry at once.
 * Otherwise it loads the saved receiver list on a worker thread. Both paths start BaseActivity
 * with request code 60234 after showing the view's loading dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopOrderCartView;

public final class AddressClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView view;

  public AddressClickListener(WeShopOrderCartView paramWeShopOrderCartView)
  {
    this.view = paramWeShopOrderCartView;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopOrderCartView.getLoadingDialog(this.view).show();
    // hasReceiver turns true only after AddressResultListener applies a chosen address, so until
    // then no list is fetched.
    if (!WeShopOrderCartView.getCartData(this.view).hasReceiver){
      Intent localIntent2 = new Intent(WeShopOrderCartView.getActivity(this.view), BaseActivity.class);
      localIntent2.putExtra("IsModify", false);
      localIntent2.putExtra("IsFirst", true);
      ActionItem localActionItem2 = new ActionItem();
      localActionItem2.actionType = 211;
      localIntent2.putExtra("ActionItem", localActionItem2);
      WeShopOrderCartView.getActivity(this.view).startActivityForResult(localIntent2, 60234);
      WeShopOrderCartView.getLoadingDialog(this.view).dismiss();
      return;
    }
    new Thread(new AddressLoadRunnable(this)).start();
  }
}
