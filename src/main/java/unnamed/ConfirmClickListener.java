/*
 * Runs the action stored in the cart data through ActionLauncher.launch with the view's activity,
 * passing null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopOrderCartView;

public final class ConfirmClickListener
  implements View.OnClickListener
{
  private WeShopOrderCartView view;

  public ConfirmClickListener(WeShopOrderCartView paramWeShopOrderCartView)
  {
    this.view = paramWeShopOrderCartView;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getCartData(this.view).action, null);
  }
}
