package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.R;

/** The password change did not reach the server. */
final class ChangePasswordErrorTask implements Runnable {
    private final ChangePasswordTask task;

    /**
     * The error is not kept; the user sees only the retry message.
     */
    ChangePasswordErrorTask(ChangePasswordTask task, Exception error) {
        this.task = task;
    }

    public void run() {
        Toast.makeText(task.owner.owner.activity, R.string.error_connect_retry, Toast.LENGTH_SHORT).show();
    }
}
