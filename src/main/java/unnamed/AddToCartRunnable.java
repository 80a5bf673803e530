package unnamed;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

/**
 * Sends the cart-add request off the main thread and posts the toast outcomes to the handler.
 */
final class AddToCartRunnable
  implements Runnable
{
  final ExpandToggleClickListener listener;
  
  AddToCartRunnable(ExpandToggleClickListener paramExpandToggleClickListener)
  {
    this.listener = paramExpandToggleClickListener;
  }
  
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopDetailPageView.getActivity(this.listener.view);
      long l1 = WeShopDetailPageView.getItemId(this.listener.view);
      // This may be -1 when no sku is resolved; it is sent as SkuId as is.
      long l2 = WeShopDetailPageView.getSkuId(this.listener.view);
      int i = WeShopDetailPageView.getQuantityPicker(this.listener.view).getValue();
      String url = ServerConfig.getBaseUrl(localBaseActivity, "") + "/weshop/order/WsShopCartAdd." + ServerConfig.pageExtension + "?ItemID=" + l1 + "&SkuId=" + l2 + "&Num=" + i + ServerConfig.getCommonParams(localBaseActivity);
      CartAddResponse localCartAddResponse = new CartAddResponse(HttpClient.request(localBaseActivity, url, 0, true, false));
      if (localCartAddResponse.status.success)
      {
        // A success with cartCount 0 or less shows nothing; only the dialog is dismissed.
        if (localCartAddResponse.cartCount > 0) {
          WeShopDetailPageView.getHandler(this.listener.view).post(new AddToCartSuccessRunnable(this, localCartAddResponse));
        }
      }
      else {
        WeShopDetailPageView.getHandler(this.listener.view).post(new AddToCartMessageRunnable(this, localCartAddResponse));
      }
      // This dismiss is called from the worker thread, not the handler.
      WeShopDetailPageView.getLoadingDialog(this.listener.view).dismiss();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopDetailPageView.getLoadingDialog(this.listener.view).dismiss();
      // The dialog is dismissed before the error toast is posted.
      WeShopDetailPageView.getHandler(this.listener.view).post(new AddToCartErrorRunnable(this, localException));
    }
  }
}
