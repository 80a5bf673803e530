/*
 * Stand-in for the bank-card payment plugin's starter (a payment service, not rebuilt): the plugin
 * is never installed here, so it answers -1 and nothing is paid.
 */
package unnamed;

import android.app.Activity;

public final class PayCheckHelper {

    public static int check(Activity activity, Class<?> payActivity, String spId, String payData, String mode) {
        return -1;
    }
}
