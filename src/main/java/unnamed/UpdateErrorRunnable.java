package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.OptionListActivity;
import cn.ralrotra.client2414455.R;

/** The update check did not reach the server. */
final class UpdateErrorRunnable implements Runnable {
    private final UpdateCheckRunnable parent;

    /**
     * The exception is not kept. The user sees only the generic retry message once the progress
     * dialog closes.
     */
    UpdateErrorRunnable(UpdateCheckRunnable parent, Exception error) {
        this.parent = parent;
    }

    public void run() {
        OptionListActivity.getProgressDialog(parent.parent.parent.activity).dismiss();
        Toast.makeText(parent.parent.parent.activity, R.string.error_connect_retry, Toast.LENGTH_SHORT).show();
    }
}
