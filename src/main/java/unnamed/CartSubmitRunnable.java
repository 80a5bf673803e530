/*
 * Submits the order cart and routes the user by the server's answer. Seller notes and selected
 * coupons are first folded into query fragments kept on the cart view. The WsOrderCartSubmit URL
 * is built from these, the cart id, receiver id and order identity, and sent through HttpClient.
 * On success it sets result 10009 and opens a payment or confirmation screen. An unsuccessful
 * status goes to CartSubmitResultRunnable, and an exception shows the connect-retry string.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.WeShopPayActivity;
import cn.ralrotra.client2414455.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitRunnable
  implements Runnable
{
  final CheckoutPrepareRunnable submitTask;

  CartSubmitRunnable(CheckoutPrepareRunnable paramCheckoutPrepareRunnable)
  {
    this.submitTask = paramCheckoutPrepareRunnable;
  }

  @Override
  public final void run()
  {
    try
    {
      // Each note with non-empty text adds &sellerComment_<sellerId>=<text>. The text is encoded
      // by the one-argument URLEncoder.encode, which uses the platform default charset.
      for (int i = 0; i < this.submitTask.clickListener.view.sellerNotes.size(); i++)
      {
        if (((OrderNote)this.submitTask.clickListener.view.sellerNotes.get(i)).text.equals(""))
          continue;
        WeShopOrderCartView.appendSellerComment(this.submitTask.clickListener.view, "&sellerComment_" + ((OrderNote)this.submitTask.clickListener.view.sellerNotes.get(Integer.valueOf(i))).sellerId + "=" + URLEncoder.encode(((OrderNote)this.submitTask.clickListener.view.sellerNotes.get(Integer.valueOf(i))).text));
      }
      
      // Only coupons marked selected with a couponId other than -1 are sent, as
      // &counponId_<sellerId>=<couponId>; seller 7 with coupon 31 gives &counponId_7=31.
      for (int j = 0; j < this.submitTask.clickListener.view.coupons.size(); j++)
      {
        if ((!((Coupon)this.submitTask.clickListener.view.coupons.get(j)).selected) || (((Coupon)this.submitTask.clickListener.view.coupons.get(Integer.valueOf(j))).couponId==-1))
          continue;
        WeShopOrderCartView.appendCouponParam(this.submitTask.clickListener.view, "&counponId_" + ((Coupon)this.submitTask.clickListener.view.coupons.get(Integer.valueOf(j))).sellerId + "=" + ((Coupon)this.submitTask.clickListener.view.coupons.get(Integer.valueOf(j))).couponId);
      }
      BaseActivity localBaseActivity = WeShopOrderCartView.getActivity(this.submitTask.clickListener.view);
      String cartId = WeShopOrderCartView.getCartId(this.submitTask.clickListener.view);
      String sellerComments = WeShopOrderCartView.getSellerComments(this.submitTask.clickListener.view);
      String coupons = WeShopOrderCartView.getCouponParams(this.submitTask.clickListener.view);
      long receiverId = WeShopOrderCartView.getReceiverId(this.submitTask.clickListener.view);
      String orderIdentity = WeShopOrderCartView.getCartData(this.submitTask.clickListener.view).orderIdentity;
      // The fragments are read back only after both loops, so the appends above must run first.
      // ServerConfig's common parameters are added last.
      String url = ServerConfig.getBaseUrl(localBaseActivity, "") + "/weshop/order/WsOrderCartSubmit." + ServerConfig.pageExtension + 
    		  "?CartID=" + cartId + sellerComments + coupons +"&ReceiverId=" + 
    		  receiverId + "&OrderIdentity=" + orderIdentity +
              ServerConfig.getCommonParams(localBaseActivity);
      CheckoutResult checkoutResult = new CheckoutResult(HttpClient.request(localBaseActivity, url, 0, true, false));
      WeShopOrderCartView.getLoadingDialog(this.submitTask.clickListener.view).dismiss();
      if (checkoutResult.status.success)
      {
        Intent localIntent = new Intent();
        // Result 10009 is set before either screen opens, so the activity reports it whether or
        // not payment is needed.
        WeShopOrderCartView.getActivity(this.submitTask.clickListener.view).setResult(10009, localIntent);
        // When payment is needed, the trade ids, pay types and toUid go to WeShopPayActivity.
        // Otherwise a BaseActivity with action type 200003 and buyok set is opened. Both use
        // request code 60234 and return without showing a message.
        if (checkoutResult.needPay)
        {
          Intent intent = new Intent(WeShopOrderCartView.getActivity(this.submitTask.clickListener.view), WeShopPayActivity.class);
          intent.putExtra("TIDs", checkoutResult.tradeIds);
          intent.putExtra("PayTypeList", checkoutResult.payTypes);
          intent.putExtra("toUID", checkoutResult.toUid);
          WeShopOrderCartView.getActivity(this.submitTask.clickListener.view).startActivityForResult(intent, 60234);
          return;
        }
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200003;
        Intent localIntent2 = new Intent(WeShopOrderCartView.getActivity(this.submitTask.clickListener.view), BaseActivity.class);
        localIntent2.putExtra("buyok", true);
        localIntent2.putExtra("toUID", checkoutResult.toUid);
        localIntent2.putExtra("ActionItem", localActionItem);
        WeShopOrderCartView.getActivity(this.submitTask.clickListener.view).startActivityForResult(localIntent2, 60234);
        return;
      }
      // Reached only for an unsuccessful status; the message is shown through the UI handler.
      WeShopOrderCartView.getUiHandler(this.submitTask.clickListener.view).post(new CartSubmitResultRunnable(this, checkoutResult));
    }
    catch (Exception localException)
    {
      // An exception closes the dialog and says that the server could not be reached.
      WeShopOrderCartView.getLoadingDialog(this.submitTask.clickListener.view).dismiss();
      localException.printStackTrace();
      WeShopOrderCartView.showMessage(this.submitTask.clickListener.view, WeShopOrderCartView.getActivity(this.submitTask.clickListener.view), WeShopOrderCartView.getActivity(this.submitTask.clickListener.view).getString(R.string.error_connect_retry));
      return;
    }
  }
}
