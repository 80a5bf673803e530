package cn.ralrotra.client2414455;

import android.app.Activity;
import android.os.Bundle;

import unnamed.AccountOwner;

/** Who is logged in, with a button that logs out or offers to log in or register. */
public class UserInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.account_upinfo);
        // The whole account page, its button included, is the AccountOwner view.
        setContentView(new AccountOwner(this));
    }
}
