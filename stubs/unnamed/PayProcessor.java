/*
 * Stand-in for the wallet payment SDK's payer (a payment service, not rebuilt): it takes the
 * order and answers unpaid (status 6001, cancelled by the user) with the order's data to the given
 * handler as message 1. Only a test's own call to answer(...) may set another status.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class PayProcessor {

    private static String status = "6001";

    /** Sets the next payments' status; for tests only. */
    public static void answer(String resultStatus) {
        status = resultStatus;
    }

    /** Starts paying the order data; the answer comes to the handler. Returns whether it started. */
    public boolean pay(String payData, Handler handler, int what, Activity activity) {
        if (payData == null || payData.equals("")) {
            return false;
        }
        handler.sendMessage(handler.obtainMessage(what, "resultStatus={" + status + "};memo={};result={" + payData + "}"));
        return true;
    }
}
