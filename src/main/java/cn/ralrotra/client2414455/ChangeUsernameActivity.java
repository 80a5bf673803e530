package cn.ralrotra.client2414455;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.ChangeUsernameLayout;

/** Change the user name: the current password and the new name. */
public class ChangeUsernameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ChangeUsernameLayout(this, this));
    }

    /**
     * Only the window title changes; the button is not used.
     */
    public void setTitleText(String title, View button) {
        setTitle(title);
    }
}
