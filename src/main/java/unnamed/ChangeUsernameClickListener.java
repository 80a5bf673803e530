package unnamed;

import android.view.View;
import android.widget.EditText;
import cn.ralrotra.client2414455.ChangeUsernameActivity;
import cn.ralrotra.client2414455.R;

import java.net.URLEncoder;

/** Sends the current password and the new name; a success saves the name and closes the screen. */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable {
    private final ChangeUsernameActivity activity;
    private final EditText passwordField;
    private final EditText userField;

    ChangeUsernameClickListener(ChangeUsernameLayout owner, ChangeUsernameActivity activity, EditText passwordField,
            EditText userField) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.userField = userField;
    }

    public void onClick(View view) {
        // The request runs on its own thread, off the UI thread; each tap starts another one.
        new Thread(this).start();
    }

    public void run() {
        // The new name is trimmed before it is sent and saved; the password is sent as typed.
        String name = userField.getText().toString().trim();
        String message;
        try {
            // Both values are URL-encoded, so spaces or an & in them cannot break the query.
            ApiResult result = new ApiResult(HttpClient.request(activity, ServerConfig.getBaseUrl(activity, "")
                    + "/passport/UserNameEdit." + ServerConfig.pageExtension + "?PassWord="
                    + URLEncoder.encode(passwordField.getText().toString()) + "&NewUserName=" + URLEncoder.encode(name)
                    + ServerConfig.getCommonParams(activity), 0, false, true).getJsonValue("StatusInfo"));
            message = result.message;
            if (result.success) {
                // The name is saved only on success, under "username" in the "login" preferences,
                // before the screen closes.
                activity.getSharedPreferences("login", 0).edit().putString("username", name).commit();
                activity.finish();
            }
        } catch (Exception e) {
            // Any failure, of the network or of the parse, gives the retry message instead of the
            // server's.
            message = activity.getString(R.string.error_connect_retry);
        }
        // A message is shown on success and on failure alike.
        DialogHelper.showToast(activity, message);
    }
}
