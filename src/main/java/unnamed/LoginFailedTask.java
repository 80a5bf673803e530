package unnamed;

import android.widget.Toast;

/** The server refused the login: its message. */
final class LoginFailedTask implements Runnable {
    private final LoginTask task;
    private final LoginResult result;

    LoginFailedTask(LoginTask task, LoginResult result) {
        this.task = task;
        this.result = result;
    }

    public void run() {
        // Shows the refusal text the server sent, not a local string.
        Toast.makeText(task.owner.owner.activity, result.status.message, Toast.LENGTH_SHORT).show();
    }
}
