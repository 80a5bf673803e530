/*
 * Handles the payment result message sent to the pay activity, and acts only when what is 1. The
 * string payload is cut down to its resultStatus value in braces and checked by PayResultParser
 * against the stored response signature. Parse result 1 shows the inconsistent-signature alert,
 * and status {9000} finishes the activity and opens BaseActivity with buyok true. Any other status
 * shows the alpay_error_ string named after its code.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.WeShopPayActivity;

public final class PayResultHandler extends Handler {
   private WeShopPayActivity activity;
   public PayResultHandler(WeShopPayActivity activity) {
      this.activity = activity;
   }
   public final void handleMessage(Message message) {
      try {
         String res;
         res = (String) message.obj;
         switch (message.what) {
         default:
            break;

         case 1:
         	activity.dismissProgressDialog();

             try {
                 // 截取 resultStatus={...} 中的状态码
                 String retVal = null;  
                 // Example: for "resultStatus={9000};memo={}", startIndex moves past the
                 // 13-character key to '{', stopIndex finds the next '}', and retVal becomes
                 // "{9000}". A missing '}' makes substring throw into the catch below.
                 int startIndex = res.indexOf("resultStatus=");  
                 startIndex += "resultStatus=".length();  
                 int stopIndex = res.indexOf("}", startIndex);  
                 retVal = res.substring(startIndex, stopIndex + 1);
                 
                 PayResultParser parser=new PayResultParser(res);
                 int resultCode = parser.parseStatus(WeShopPayActivity.getPayResponse(activity).signature);
                 if (resultCode == 1) {
                     DialogHelper.showAlert(activity,
                             activity.getString(R.string.note),
                             activity.getResources().getString(R.string.alpay_error_inconsistent_signature),
                             android.R.drawable.ic_dialog_alert);
                    	 // break leaves the switch, so neither the success path nor the error-code
                    	 // path runs after the signature alert.
                    	 break;
                     }
                 if (retVal.equals("{9000}")) {
                	int status = WeShopPayActivity.getRequestCode(activity);
                	// A pay activity started with request code 60235 hands that code back as its
                	// result; any other request code gives result 1.
                	if(status!=60235) activity.setResult(1);
                	else activity.setResult(60235);
                    activity.finish();
                    Intent i = new Intent(activity.getBaseContext(), BaseActivity.class);
                    ActionItem ai = new ActionItem();
                    ai.actionType = 200003;
                    i.putExtra("buyok", true);
                    i.putExtra("toUID", WeShopPayActivity.getToUid(activity));
                    i.putExtra("ActionItem", ai);
                    activity.startActivityForResult(i, 60234);
                 } else {
                  // For example, {6001} looks up the string resource alpay_error_6001 by name. An
                  // unknown code gives identifier 0, getString throws, and the catch shows the raw
                  // result text instead.
                  DialogHelper.showAlert(activity,
                	              activity.getString(R.string.note),
                	               activity.getString(
                	                   activity.getResources().getIdentifier(
                	                   "alpay_error_" + retVal.substring(1, retVal.length() - 1), "string", activity.getPackageName())
                   				   ),
                	              R.drawable.dialog_error);
                 }
             } catch (Exception ex) {
                ex.printStackTrace();
                DialogHelper.showAlert(activity,
         	              activity.getString(R.string.note),
         	               res,
         	              R.drawable.dialog_error);
             }
        	 break;
         }
         // Reached for every message unless an exception escapes, so Handler's default handling
         // always follows.
         super.handleMessage(message);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
