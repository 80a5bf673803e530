/*
 * Runs on the activity's handler after a failed logout: it shows the logout-failed toast and
 * closes the progress dialog opened when logout began.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.OptionListActivity;
import cn.ralrotra.client2414455.R;

final class LogoutFailRunnable implements Runnable {

    private LogoutRunnable parent;

    LogoutFailRunnable(LogoutRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The activity is reached through four parent links, starting at the LogoutRunnable that
        // posted this.
        Toast.makeText(
                this.parent.parent.parent.parent.activity,
                this.parent.parent.parent.parent.activity.getString(R.string.logout_failed),
                Toast.LENGTH_SHORT).show();
        OptionListActivity
            .getProgressDialog(
                    this.parent.parent.parent.parent.activity)
            .dismiss();
    }

}
