package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.UserInfoActivity;

/** The user-info screen: the saved user name and the button for logging in or out. */
public final class AccountOwner extends RelativeLayout {
    final UserInfoActivity activity;

    public AccountOwner(UserInfoActivity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.userinfo, this);
        // Preference file "login" in private mode (0). A missing name reads as "", which means
        // nobody is logged in.
        String user = activity.getSharedPreferences("login", 0).getString("username", "");
        ((TextView) findViewById(R.id.userinfo_name)).setText(user.equals("") ? activity.getString(R.string.not_logged_in) : user);
        TextView button = (TextView) findViewById(R.id.userinfo_button);
        // The same empty test picks login or logout. The listener gets the name, which is "" when
        // logged out.
        button.setText(user.equals("") ? R.string.login : R.string.logout);
        button.setOnClickListener(new AccountDialogListener(this, activity, user));
    }
}
