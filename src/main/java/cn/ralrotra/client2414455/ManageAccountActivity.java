package cn.ralrotra.client2414455;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** Manage the account: change the user name or password, switch account, user info. */
public class ManageAccountActivity extends Activity {

    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole screen is built in code by the layout, not inflated from an XML resource.
        setContentView(new ManageAccountLayout(this, this));
    }

    public void setTitleText(String title, View button) {
        setTitle(title);
    }
}
