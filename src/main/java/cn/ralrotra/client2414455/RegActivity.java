package cn.ralrotra.client2414455;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.RegFormView;

/** Register: name, phone, e-mail and password; name and phone are required. */
public class RegActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RegFormView(this, this));
    }

    /**
     * Changes the title at run time for views that hold this activity.
     */
    public void setTitleText(String title, View button) {
        setTitle(title);
    }
}
