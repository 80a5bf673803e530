/*
 * Shows the server's status message in a short toast when the add-to-cart reply reports no
 * success; AddToCartRunnable posts it to the detail view's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

final class AddToCartMessageRunnable
  implements Runnable
{
  private AddToCartRunnable parent;
  private CartAddResponse response;
  
  AddToCartMessageRunnable(AddToCartRunnable paramAddToCartRunnable, CartAddResponse paramCartAddResponse)
  {
    this.parent = paramAddToCartRunnable;
    this.response = paramCartAddResponse;
  }
  
  public final void run()
  {
    Toast.makeText(WeShopDetailPageView.getActivity(this.parent.listener.view), this.response.status.message, Toast.LENGTH_SHORT).show();
  }
}
