/*
 * Builds the login screen. It inflates the login layout into this RelativeLayout, hands the
 * username and password fields to a LoginClickListener on the login button, and sets the
 * activity's title. The activity field is package-visible because LoginTask reaches it through the
 * listener to save the result and finish.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.LoginActivity;
import cn.ralrotra.client2414455.R;

public final class LoginLayout extends RelativeLayout {

	final LoginActivity activity;
	
	public LoginLayout(LoginActivity owner, final Context context) {
		super(context);
		this.activity = owner;
		LayoutInflater.from(context).inflate(R.layout.login, this);
		EditText usernameField = (EditText) findViewById(R.id.login_username);
		EditText passwordField = (EditText) findViewById(R.id.login_password);
		((TextView) findViewById(R.id.login_login))
				.setOnClickListener(new LoginClickListener(this, owner, usernameField, passwordField));
		owner.setTitleText(getResources().getString(R.string.login_title), null);
	}
}
