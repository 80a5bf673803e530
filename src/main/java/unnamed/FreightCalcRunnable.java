/*
 * Asks the server for the freight of the current cart for one receiver. The parsed FreightResult
 * goes to FreightResultRunnable on the cart view's UI handler. AddressResultListener starts this
 * task on a new thread after the receiver changes.
 */
package unnamed;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopOrderCartView;

final class FreightCalcRunnable
  implements Runnable
{
  final AddressResultListener resultListener;
  private ReceiverInfo receiver;

  FreightCalcRunnable(AddressResultListener paramAddressResultListener, ReceiverInfo paramReceiverInfo)
  {
    this.resultListener = paramAddressResultListener;
    this.receiver = paramReceiverInfo;
  }

  @Override
  public final void run()
  {
    try
    {
    	BaseActivity localBaseActivity = WeShopOrderCartView.getActivity(this.resultListener.view);
    	String cartId = WeShopOrderCartView.getCartId(this.resultListener.view);
        // The city comes from the receiver passed in. The receiver id is read back from the view,
        // where AddressResultListener stored it before starting this task.
        int cityId = this.receiver.city;
        long receiverId = WeShopOrderCartView.getReceiverId(this.resultListener.view);
        String url = ServerConfig.getBaseUrl(localBaseActivity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + ServerConfig.pageExtension + 
      		  "?&cartId=" + cartId + "&cityId=" + cityId + 
      		  "&receiverId=" + receiverId + ServerConfig.getCommonParams(localBaseActivity);
        FreightResult freightResult = new FreightResult(HttpClient.request(localBaseActivity, url, 0, true, false));
        WeShopOrderCartView.getUiHandler(this.resultListener.view).post(new FreightResultRunnable(this, freightResult));
        return;
      }
    catch (Exception localException)
    {
      // A failure is only printed: no message appears and the shown totals keep their previous
      // values.
      localException.printStackTrace();
    }
  }
}
