/*
 * Runs one payment request for an action item off the main thread, then picks the next step on the
 * main thread by payment type. doInBackground builds the PayGet request, stores the response on
 * PaylistActivity and returns its success flag; onPostExecute reads the order id from that stored
 * response. Type 1 hands the order to PayProcessor and, when it reports done, swaps the progress
 * dialog for a "creating order" one; type 2 closes the progress and runs PayCheckHelper, offering
 * retry or close when the check returns nonzero.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2414455.PaylistActivity;
import cn.ralrotra.client2414455.R;

public final class PayTask extends AsyncTask<Object, Void, Boolean> {

    /** Parent activity. */
    final PaylistActivity activity;

    /** Action item. */
    private ActionItem params = null;

    /** Context. */
    private Context context = null;

    /** Type of payment.*/
    private int payType;

    public PayTask(
            PaylistActivity activity,
            ActionItem params,
            Context context,
            int payType) {
        this.activity = activity;
        this.params = params;
        this.context = context;
        this.payType = payType;
    }

    @Override
    protected Boolean doInBackground(Object... urls) {
        Boolean ret = doPay();
        return ret;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // A false result, from a failed request or a server error, closes the progress and says
        // that the payment failed.
        if (result) {
            try {
                // Types other than 1 and 2 fall through with nothing done and the progress dialog
                // left open.
                switch (payType) {
                    case 1: {
                        PayProcessor processor = new PayProcessor();
                        String orderId = PaylistActivity
                                .getPayResponse(this.activity).orderId;
                        boolean isDone = processor.pay(
                                orderId,
                                PaylistActivity.getParams(this.activity),
                                1,
                                this.activity);
                        // A false isDone leaves the current progress dialog as it is.
                        if (isDone) {
                            this.activity.dismissProgressDialog();
                            // The new dialog is stored on the activity in place of the one just
                            // dismissed.
                            PaylistActivity.setProgressDialog(
                                    this.activity,
                                    DialogHelper.showProgress(
                                            this.activity,
                                            null,
                                            activity.getString(R.string.creating_order),
                                            false));
                        }
                        break;
                    }
                    case 2: {
                        this.activity.dismissProgressDialog();
                        String orderId =
                            PaylistActivity.getPayResponse(this.activity).orderId;
                        // Any nonzero return counts as a failed check; zero shows nothing further.
                        int ret = PayCheckHelper.check(
                                activity,
                                null,
                                null,
                                orderId,
                                "00");
                        if (ret != 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            // Yes retries through PayRetryListener, which receives this task;
                            // close uses PayDismissListener to end the activity with the OK
                            // result.
                            builder.setIcon(R.drawable.icon_dialog)
                                    .setTitle(R.string.pay_result)
                                    .setMessage(R.string.wechat_verify_error)
                                    .setPositiveButton(
                                            R.string.yes,
                                            new PayRetryListener(this))
                                    .setNegativeButton(
                                            R.string.close,
                                            new PayDismissListener(this.activity));
                            builder.create().show();
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                // An exception while handling a success shows the failure toast without dismissing
                // the progress dialog.
                Toast.makeText(activity, R.string.pay_failed, Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            this.activity.dismissProgressDialog();
            Toast.makeText(activity, R.string.pay_failed, Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    private Boolean doPay() {
        boolean ret = true;
        try {
            PayResponse response = null;
            // the item's query suffix follows the ZID value; the common params are appended
            // right after UIControl, so they must start with "&".
            String url =
                ServerConfig.getBaseUrl(this.context, this.params.serverType)
                + "/pay/PayGet."
                + ServerConfig.pageExtension
                + "?ActionID="
                + this.params.actionId 
                + "&SourceID=" + this.params.sourceId + "&ZID="
                + this.params.zid + this.params.actionParam + "&PayType="
                + this.payType + "&UIControl=" + this.params.uiControl
                + ServerConfig.getCommonParams(this.context);
            // The request gets cacheTime and a flag that is true only when cacheTime >= 0; e.g. -1
            // gives false, 0 gives true.
            response = new PayResponse(
                HttpClient.request(
                        context,
                        url,
                        params.cacheTime,
                        (params.cacheTime >= 0),
                        false));
            // The response is kept on the activity because onPostExecute and PaylistHandler read
            // the order id and signature from it there.
            PaylistActivity.setPayResponse(this.activity, response);
            ret = PaylistActivity.getPayResponse(this.activity).status.success;
        } catch (Exception e) {
            e.printStackTrace();
            // Any thrown exception, whether from building the URL, the request or parsing the
            // reply, reports false so onPostExecute takes the failure branch.
            ret = false;
        }
        return ret;
    }
}
