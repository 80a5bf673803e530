/*
 * Asks the server on a background thread whether the order has been paid, sending the pay
 * activity's order id, its id list and the common parameters. Both a successful status and the
 * paid flag are needed for PaySuccessRunnable to be posted to the activity's handler. Any other
 * reply, and any exception, posts PayFailureRunnable instead.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.WeShopPayActivity;

final class PayCheckTask implements Runnable {
   final PayCheckDialogListener owner;
   final DialogInterface dialog;

   PayCheckTask(PayCheckDialogListener paramPayCheckDialogListener, DialogInterface paramDialogInterface) {
      this.owner = paramPayCheckDialogListener;
      this.dialog = paramDialogInterface;
   }

   public final void run() {
      try {
         WeShopPayActivity cur_activity = this.owner.activity;
         long tid=WeShopPayActivity.getOrderId(owner.activity);
         String tids=WeShopPayActivity.getOrderIds(owner.activity);
         String url = ServerConfig.getBaseUrl(cur_activity, "") + "/weshop/order/WsOrderPayCheck." + ServerConfig.pageExtension+"?TID="+tid+"&TIDs="+tids
        		 + ServerConfig.getCommonParams(cur_activity);
         PayCheckResult result=new PayCheckResult(HttpClient.request(cur_activity,url, 0, true, false));
         if(result.status.success&&result.paid) {
        	 WeShopPayActivity.getHandler(owner.activity).post(new PaySuccessRunnable(this));
         } else {
        	 WeShopPayActivity.getHandler(owner.activity).post(new PayFailureRunnable(this));
         }
      } catch (Exception e) {
         e.printStackTrace();
         WeShopPayActivity.getHandler(owner.activity).post(new PayFailureRunnable(this));
      }
   }
}
