/*
 * Starts checkout from the cart. With a receiver set, it shows the loading dialog and posts
 * CheckoutPrepareRunnable to the view's UI handler; without one, it only shows a fixed prompt.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopOrderCartView;

public final class CheckoutClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView view;

  public CheckoutClickListener(WeShopOrderCartView paramWeShopOrderCartView)
  {
    this.view = paramWeShopOrderCartView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (WeShopOrderCartView.getCartData(this.view).receiver != null)
    {
      WeShopOrderCartView.getLoadingDialog(this.view).show();
      WeShopOrderCartView.getUiHandler(this.view).post(new CheckoutPrepareRunnable(this));
      return;
    }
    WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "请填写收货地址！");
  }
}
