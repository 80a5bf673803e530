package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

/**
 * Runs on the handler thread after a favorite add succeeds, and marks the product as favorited.
 */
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
    Toast.makeText(WeShopDetailPageView.getActivity(this.parent.view), WeShopDetailPageView.getActivity(this.parent.view).getResources().getString(2131165583), 0).show();
    WeShopDetailPageView.getFavoriteText(this.parent.view).setText(2131165587);
    WeShopDetailPageView.getProduct(this.parent.view).favorite.favorited = true;
    // The next tap will use this as its remove action. A null addItem keeps the previous one.
    if (this.response.addItem != null) {
      WeShopDetailPageView.getProduct(this.parent.view).favorite.removeAction = this.response.addItem;
    }
  }
}
