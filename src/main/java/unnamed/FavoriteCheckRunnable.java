package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

/**
 * Runs off the main thread. It sends the product's favorite add request and posts UI updates to
 * the handler on success; a failure shows the server's message, an error the connection message.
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
      FavoriteResponse localFavoriteResponse = DialogHelper.addFavorite(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getProduct(this.view).favorite.addAction.actionParam);
      if (localFavoriteResponse.status.success) {
        WeShopDetailPageView.getHandler(this.view).post(new FavoriteSuccessRunnable(this, localFavoriteResponse));
      } else {
        WeShopDetailPageView.showMessage(this.view, WeShopDetailPageView.getActivity(this.view), localFavoriteResponse.status.message);
      }
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopDetailPageView.showMessage(this.view, WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getActivity(this.view).getString(R.string.error_connect_retry));
    }
  }
}
