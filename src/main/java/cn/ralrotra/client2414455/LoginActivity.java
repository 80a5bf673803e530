package cn.ralrotra.client2414455;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.LoginLayout;

/** Log in with user name and password; a success saves the login and ends with RESULT_OK. */
public class LoginActivity extends Activity {

    /**
     * The handler is made when the activity is built, on the main thread, so whatever is posted to
     * it runs there.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new LoginLayout(this, this));
    }

    public void setTitleText(String title, View button) {
        setTitle(title);
    }

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }
}
