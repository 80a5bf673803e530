package unnamed;

import android.widget.Toast;

/** The server's word on the password change. */
final class ChangePasswordMessageTask implements Runnable {
    private final ChangePasswordTask task;
    private final String message;

    ChangePasswordMessageTask(ChangePasswordTask task, String message) {
        this.task = task;
        this.message = message;
    }

    /**
     * The server's message is shown as sent.
     */
    public void run() {
        Toast.makeText(task.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
    }
}
