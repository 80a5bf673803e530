package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.R;

/** The login did not reach the server. */
final class LoginErrorTask implements Runnable {
    private final LoginTask task;

    /**
     * The error is not kept; the user sees only the generic retry message.
     */
    LoginErrorTask(LoginTask task, Exception error) {
        this.task = task;
    }

    public void run() {
        Toast.makeText(task.owner.owner.activity, R.string.error_connect_retry, Toast.LENGTH_SHORT).show();
    }
}
