/*
 * Sends the order argue message to the server on a background thread and acts on the reply. It
 * builds a URL from the order's actionParam, the encoded message text and the common parameters.
 * It reads the StatusInfo JSON value into ApiResult, then either finishes the activity with result
 * 60235 or shows the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable {
   private ArgueSubmitListener listener;
   ArgueSubmitTask(ArgueSubmitListener onClickListener) {
      listener = onClickListener;
   }
   /**
    * Runs off the UI thread; when the request fails, the progress dialog closes and a toast says
    * that the server could not be reached.
    */
   public final void run() {
      try {
         WeShopArgueActivity cur_activity = listener.activity;
         String tid = WeShopArgueActivity.getOrder(listener.activity).actionParam;
         String article = WeShopArgueActivity.getMessageInput(listener.activity).getText().toString();
         // actionParam goes straight after the '?' without encoding, so it must already be a query
         // fragment; only the message text is encoded, and the one-argument URLEncoder.encode uses
         // the platform default charset.
         String url = ServerConfig.getBaseUrl(cur_activity, "") + "/weshop/order/WsOrderArgue." + ServerConfig.pageExtension + "?" + tid + "&msg=" + URLEncoder.encode(article) + ServerConfig.getCommonParams(cur_activity);
         
         ApiResult result = new ApiResult(HttpClient.request(cur_activity,url, 0, true, false).getJsonValue("StatusInfo"));
         WeShopArgueActivity.getProgressDialog(listener.activity).dismiss();
         if (!result.success) {
           // Toasts must run on the UI thread, hence runOnUiThread; the activity is not finished
           // in this branch, so the user can try again.
           listener.activity.runOnUiThread(() -> Toast.makeText(listener.activity, result.message, Toast.LENGTH_SHORT).show());
         } else {
        	listener.activity.setResult(60235);
           listener.activity.finish();
         }
      } catch (Exception e) {
         e.printStackTrace();
         WeShopArgueActivity.getProgressDialog(listener.activity).dismiss();
         listener.activity.runOnUiThread(() -> Toast.makeText(listener.activity, R.string.error_connect_retry, Toast.LENGTH_SHORT).show());
      }
   }
}
