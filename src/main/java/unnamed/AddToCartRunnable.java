/*
 * Sends the add-to-cart request on the thread that ExpandToggleClickListener starts, reading item,
 * sku and quantity from the detail view. It wraps the reply in a CartAddResponse and posts a
 * success or message runnable to the view's handler, or an error runnable if anything throws.
 */
package unnamed;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

final class AddToCartRunnable
  implements Runnable
{
  final ExpandToggleClickListener listener;
  
  AddToCartRunnable(ExpandToggleClickListener listener)
  {
    this.listener = listener;
  }
  
  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopDetailPageView.getActivity(this.listener.view);
      long itemId = WeShopDetailPageView.getItemId(this.listener.view);
      long skuId = WeShopDetailPageView.getSkuId(this.listener.view);
      int quantity = WeShopDetailPageView.getQuantityPicker(this.listener.view).getValue();
      // Example: item 12, sku 34 and quantity 2 give ...?ItemID=12&SkuId=34&Num=2 followed by the
      // common params; the sku is -1 when the spec or size pickers have cleared it.
      String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsShopCartAdd." + ServerConfig.pageExtension + "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + quantity + ServerConfig.getCommonParams(activity);
      CartAddResponse response = new CartAddResponse(HttpClient.request(activity, url, 0, true, false));
      if (response.status.success)
      {
        // A success with a cart count of zero posts nothing and only closes the dialog below.
        if (response.cartCount > 0) {
          WeShopDetailPageView.getHandler(this.listener.view).post(new AddToCartSuccessRunnable(this, response));
        }
      }
      else {
        WeShopDetailPageView.getHandler(this.listener.view).post(new AddToCartMessageRunnable(this, response));
      }
      WeShopDetailPageView.getLoadingDialog(this.listener.view).dismiss();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopDetailPageView.getLoadingDialog(this.listener.view).dismiss();
      WeShopDetailPageView.getHandler(this.listener.view).post(new AddToCartErrorRunnable(this, e));
    }
  }
}
