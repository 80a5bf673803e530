/*
 * Posted by FavoriteCheckRunnable when the add-favorite call succeeds. It toasts favorite_added,
 * sets the label to favorite_on and marks the product favorited. A non-null addItem from the
 * response replaces the product's removeAction, so a later removal uses the action the server
 * returned.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

final class FavoriteSuccessRunnable
  implements Runnable
{
  private FavoriteCheckRunnable parent;
  private FavoriteResponse response;
  
  FavoriteSuccessRunnable(FavoriteCheckRunnable paramFavoriteCheckRunnable, FavoriteResponse paramFavoriteResponse)
  {
    this.parent = paramFavoriteCheckRunnable;
    this.response = paramFavoriteResponse;
  }
  
  public final void run()
  {
    Toast.makeText(WeShopDetailPageView.getActivity(this.parent.view), WeShopDetailPageView.getActivity(this.parent.view).getResources().getString(R.string.favorite_added), Toast.LENGTH_SHORT).show();
    WeShopDetailPageView.getFavoriteText(this.parent.view).setText(R.string.favorite_on);
    WeShopDetailPageView.getProduct(this.parent.view).favorite.favorited = true;
    if (this.response.addItem != null) {
      WeShopDetailPageView.getProduct(this.parent.view).favorite.removeAction = this.response.addItem;
    }
  }
}
