/*
 * Click handler for the login button. It trims both fields and, only when neither is empty, starts
 * a LoginTask with them on a new thread; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2414455.LoginActivity;

final class LoginClickListener implements android.view.View.OnClickListener {

	final LoginLayout owner;
	
	private EditText usernameField;
	
	private EditText passwordField;

	LoginClickListener(LoginLayout owner, LoginActivity activity, EditText usernameField, EditText passwordField) {
		this.owner = owner;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}

	public final void onClick(View paramView) {
		String username = this.usernameField.getText().toString().trim();
		String password = this.passwordField.getText().toString().trim();
		// A username of only spaces trims to an empty string, so the click is ignored and no
		// request is sent.
		if ((username != null) && (password != null) &&
			(!username.equals("")) && (!password.equals("")))
			new Thread(new LoginTask(this, username, password)).start();
	}
	
}
