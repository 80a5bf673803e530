/*
 * Runs a countdown on the send-code button. It disables the button before starting, rewrites the
 * label once a second from the background count, and re-enables the button with the resend text
 * when the count ends.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopLoginView;

public final class CodeCountdownTask extends AsyncTask {
    private WeShopLoginView loginView;

    CodeCountdownTask(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    protected final Void doInBackground(Object... params) {
        // params[0] is the start count. From 60 the loop publishes 60 down to 0, which is 61
        // updates with a second's sleep after each, so the button stays disabled for about 61
        // seconds.
        Integer[] counts = (Integer[]) params;
        for (int i = counts[0].intValue(); i >= 0; --i) {
            publishProgress(new Integer[]{Integer.valueOf(i)});
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected final void onPostExecute(Object result) {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
        WeShopLoginView.getSendCodeButton(this.loginView).setText(R.string.send_check_code_again);
    }

    protected final void onProgressUpdate(Object[] params) {
        Integer[] counts = (Integer[]) params;
        // The label resource holds a "#" placeholder, which is replaced by the remaining seconds.
        WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(R.string.remaining_time_seconds).replace("#", String.valueOf(counts[0])));
    }

    protected final void onPreExecute() {
        WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
    }
}
