package unnamed;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

/**
 * Runs off the main thread. It sends the product's favorite add request and posts UI updates to
 * the handler only on success.
 */
public final class FavoriteCheckRunnable
  implements Runnable
{
  final WeShopDetailPageView view;
  
  public FavoriteCheckRunnable(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.view = paramWeShopDetailPageView;
  }
  
  public final void run()
  {
    try
    {
      FavoriteResponse localFavoriteResponse = DialogHelper.checkFavorite(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getProduct(this.view).favorite.addAction.actionParam);
      // Failure responses are dropped silently, and exceptions, including a null favorite action,
      // are only logged.
      if (localFavoriteResponse.status.success) {
        WeShopDetailPageView.getHandler(this.view).post(new FavoriteSuccessRunnable(this, localFavoriteResponse));
      }
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
