/*
 * Finishes a successful logout on the handler: clears the logged-in flag and the stored login,
 * returns result code 10099 with the isFromUserInfo extra to the caller, shows a toast and closes
 * the activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.OptionListActivity;
import cn.ralrotra.client2414455.R;

final class LogoutSuccessRunnable implements Runnable {

    private LogoutRunnable parent;

    LogoutSuccessRunnable(LogoutRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        MyApplication.loggedIn = false;
        ServerConfig.setLogin(this.parent.parent.parent.parent.activity, "", "");
        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", this.parent.parent.parent.parent.activity.fromUserInfo);
        this.parent.parent.parent.parent.activity.setResult(10099, intent);
        Toast.makeText(
                this.parent.parent.parent.parent.activity,
                this.parent.parent.parent.parent.activity.getString(R.string.logout_successful),
                Toast.LENGTH_SHORT).show();
        this.parent.parent.parent.parent.activity.finish();
        // The progress dialog is dismissed after finish(), which does not stop this method, so the
        // dismiss still runs.
        OptionListActivity.getProgressDialog(this.parent.parent.parent.parent.activity).dismiss();
    }

}
