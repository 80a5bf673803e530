/*
 * Builds the change-password screen by inflating the changepassword layout into this
 * RelativeLayout, wiring the modify button to a ChangePasswordClickListener that receives the old-
 * and new-password fields, and setting the owning activity's title. The activity is kept in a
 * package-visible field because ChangePasswordTask reaches it through the listener to post results
 * and to finish.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.ChangePasswordActivity;
import cn.ralrotra.client2414455.R;

public final class ChangePasswordLayout extends RelativeLayout {

	final ChangePasswordActivity activity;
	
	public ChangePasswordLayout(ChangePasswordActivity owner, final Context context) {
		super(context);
		this.activity = owner;
		LayoutInflater.from(context).inflate(
				R.layout.changepassword, this);
		EditText oldPasswordField = (EditText) findViewById(R.id.changepassword_oldpassword);
		EditText newPasswordField = (EditText) findViewById(R.id.changepassword_newpassword);
		((TextView) findViewById(R.id.changepassword_modify))
				.setOnClickListener(new ChangePasswordClickListener(this, owner, oldPasswordField,
								newPasswordField));
		owner.setTitleText(getResources().getString(R.string.account_mpassword), null);
	}
}
