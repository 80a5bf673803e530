/*
 * Handles payment result messages for PaylistActivity on the thread that owns the handler. Only
 * what == 1 is acted on: its string obj is parsed for the resultStatus value and checked against
 * the signature kept in the stored pay response. It then either ends the activity with the OK
 * result on "{9000}" or shows an alert with a message looked up by the status code. Any parsing or
 * lookup error falls back to an alert showing the raw result string.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2414455.PaylistActivity;
import cn.ralrotra.client2414455.R;

public final class PaylistHandler extends Handler {

    /** Activity instance. */
    private PaylistActivity activity;

    public PaylistHandler(PaylistActivity control) {
        this.activity = control;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // The cast runs for every message, so a non-String obj is caught by the outer handler
            // and only printed.
            String msgString = (String) msg.obj;
            switch (msg.what) {
                case 1: {
                    // Hide loading indicator
                    activity.dismissProgressDialog();

                    try {
                        // Parse the returning value.
                        String strRet = msgString;
                        int i = strRet.indexOf("resultStatus=");
                        i += "resultStatus=".length();
                        // Example: "resultStatus={1234};memo={}" puts i at the "{" after the
                        // marker and yields resultStatus "{1234}", braces included.
                        String resultStatus = strRet.substring(
                                i,
                                strRet.indexOf("}", i) + 1);

                        // Verify the signature of the returning value.
                        PayResultParser parser = new PayResultParser(strRet);
                        int checkResult = parser.parseStatus(
                                PaylistActivity.getPayResponse(this.activity).signature);

                        // The break leaves the switch, so a failed check never reaches the status
                        // handling below.
                        if (checkResult == 1) {
                            // If verification failed.
                            String message =
                                activity.getResources().getString(
                                        R.string.alpay_error_inconsistent_signature);
                            DialogHelper.showAlert(
                                    activity,
                                    activity.getString(R.string.pay_result),
                                    message,
                                    android.R.drawable.ic_dialog_alert);
                            break;
                        }

                        if (resultStatus.equals("{9000}")) {
                            // If payment succeed.
                            activity.setResult(activity.config.resultOk);
                            activity.finish();
                        } else {
                            // If payment failed.
                            int messageId = activity.getResources().getIdentifier(
                                    "alpay_error_"
                                    + resultStatus.substring(1, resultStatus.length() - 1),
                                    "string",
                                    activity.getPackageName());
                            // The braces are stripped to build a resource name, e.g. "{1234}"
                            // looks up alpay_error_1234; with no such resource getIdentifier
                            // returns 0 and getString throws, so the inner catch shows the raw
                            // result.
                            String message = activity.getString(messageId);
                            DialogHelper.showAlert(
                                    activity,
                                    activity.getString(R.string.pay_result),
                                    message,
                                    R.drawable.dialog_error);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogHelper.showAlert(
                                activity,
                                activity.getString(R.string.pay_result),
                                msgString,
                                R.drawable.dialog_error);
                    }
                }
                break;
            }
            // super.handleMessage runs for every message, including ones the switch does not
            // handle.
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
