package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2414455.R;

/** The manage-account row: shows who is logged in, and opens the account screen. */
final class ManageAccountHolder implements View.OnClickListener {
    final OptionListAdapter parent;

    ManageAccountHolder(OptionListAdapter parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        // An empty stored name, which is also the default when none was saved, means no one is
        // logged in, and the dialog says so instead.
        String user = parent.activity.getSharedPreferences("login", 0).getString("username", "");
        new AlertDialog.Builder(parent.activity).setTitle(R.string.acc_title)
                .setMessage(user.equals("") ? parent.activity.getString(R.string.not_logged_in) : user)
                .setPositiveButton(R.string.acc_title, new ManageAccountClickListener(this))
                .setNegativeButton(R.string.login_cancel, null).show();
    }
}
