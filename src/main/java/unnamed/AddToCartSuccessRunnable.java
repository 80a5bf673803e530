/*
 * Runs on the detail view's handler after a successful add with a positive cart count. It confirms
 * with a toast, shows the cart badge with the new count, stores that count in
 * MyApplication.cartCount and closes the loading dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable
  implements Runnable
{
  private AddToCartRunnable parent;
  private CartAddResponse response;
  
  AddToCartSuccessRunnable(AddToCartRunnable paramAddToCartRunnable, CartAddResponse paramCartAddResponse)
  {
    this.parent = paramAddToCartRunnable;
    this.response = paramCartAddResponse;
  }
  
  public final void run()
  {
    Toast.makeText(WeShopDetailPageView.getActivity(this.parent.listener.view), WeShopDetailPageView.getActivity(this.parent.listener.view).getResources().getString(R.string.detail_cart_added), Toast.LENGTH_SHORT).show();
    WeShopDetailPageView.getCartBadge(this.parent.listener.view).setVisibility(View.VISIBLE);
    WeShopDetailPageView.getCartBadge(this.parent.listener.view).setText("" + this.response.cartCount);
    MyApplication.cartCount = this.response.cartCount;
    // The background thread also dismisses this dialog, and a second dismiss leaves it closed.
    WeShopDetailPageView.getLoadingDialog(this.parent.listener.view).dismiss();
  }
}
