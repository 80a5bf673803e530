package cn.ralrotra.client2414455;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.ChangePasswordLayout;

/** Change the password: the old one and the new one. */
public class ChangePasswordActivity extends Activity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ChangePasswordLayout(this, this));
    }

    /**
     * Only the window title changes; the button is not used.
     */
    public void setTitleText(String title, View button) {
        setTitle(title);
    }

    /**
     * Its handler belongs to the thread that built the activity.
     */
    public static Handler getHandler(ChangePasswordActivity activity) {
        return activity.handler;
    }
}
