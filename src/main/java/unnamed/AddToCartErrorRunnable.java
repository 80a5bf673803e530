/*
 * Shows the exception's message in a short toast on the detail view's activity when the
 * add-to-cart request throws.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

final class AddToCartErrorRunnable
  implements Runnable
{
  private AddToCartRunnable parent;
  private Exception error;
  
  AddToCartErrorRunnable(AddToCartRunnable paramAddToCartRunnable, Exception paramException)
  {
    this.parent = paramAddToCartRunnable;
    this.error = paramException;
  }
  
  public final void run()
  {
    // String.valueOf turns a null message into the text "null" instead of failing.
    Toast.makeText(WeShopDetailPageView.getActivity(this.parent.listener.view), String.valueOf(this.error.getMessage()), Toast.LENGTH_SHORT).show();
  }
}
