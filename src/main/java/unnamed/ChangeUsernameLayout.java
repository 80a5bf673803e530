/*
 * Builds the change-username screen. It inflates the changeusername layout into itself, gives the
 * current-password and new-username fields to a ChangeUsernameClickListener on the modify button,
 * and sets the owning activity's title. The activity sits in a package-visible field that other
 * classes in this package can read, such as the listener it is passed to.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.ChangeUsernameActivity;
import cn.ralrotra.client2414455.R;

public final class ChangeUsernameLayout extends RelativeLayout {

	final ChangeUsernameActivity activity;
	
	public ChangeUsernameLayout(ChangeUsernameActivity owner, Context context) {
		super(context);
		this.activity = owner;
		LayoutInflater.from(context).inflate(
				R.layout.changeusername, this);
		EditText passwordField = (EditText) findViewById(R.id.changeusername_currentpwd);
		EditText userField = (EditText) findViewById(R.id.changeusername_newuser);
		((TextView) findViewById(R.id.changeusername_modify))
				.setOnClickListener(new ChangeUsernameClickListener(this, owner, passwordField,
								userField));
		owner.setTitleText(getResources().getString(R.string.account_musername), null);
	}
}
