/*
 * Updates the detail view after a favorite is removed. It toasts favorite_removed, sets the label
 * back to favorite_add and clears the product's favorited flag. When the response carries a
 * removeItem, that becomes the product's addAction.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

final class FavoriteStateRunnable
  implements Runnable
{
  private ImageLoadTask task;
  private FavoriteResponse response;
  
  FavoriteStateRunnable(ImageLoadTask paramImageLoadTask, FavoriteResponse paramFavoriteResponse)
  {
    this.task = paramImageLoadTask;
    this.response = paramFavoriteResponse;
  }
  
  public final void run()
  {
    Toast.makeText(this.task.view.getContext(), WeShopDetailPageView.getActivity(this.task.view).getResources().getString(R.string.favorite_removed), Toast.LENGTH_SHORT).show();
    WeShopDetailPageView.getFavoriteText(this.task.view).setText(R.string.favorite_add);
    WeShopDetailPageView.getProduct(this.task.view).favorite.favorited = false;
    if (this.response.removeItem != null) {
      WeShopDetailPageView.getProduct(this.task.view).favorite.addAction = this.response.removeItem;
    }
  }
}
