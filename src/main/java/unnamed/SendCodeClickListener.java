/*
 * Checks the phone number before asking for a login code. An empty field or any length other than
 * 11 shows a long toast. Otherwise the request runs on a new thread and a 60-second countdown
 * starts on the button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
    final WeShopLoginView loginView;

    public SendCodeClickListener(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    public final void onClick(View view) {
        if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.tips_phone_empty, 1).show();
        } else if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.tips_phone_invalid, 1).show();
        } else {
            new Thread(new SendCodeRequestRunnable(this)).start();
            // THREAD_POOL_EXECUTOR lets the countdown run alongside other AsyncTasks instead of
            // waiting in the serial queue.
            new CodeCountdownTask(this.loginView).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{Integer.valueOf(60)});
        }
    }
}
