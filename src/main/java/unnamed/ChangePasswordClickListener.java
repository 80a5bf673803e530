/*
 * Click handler for the change-password button. It keeps the layout and both password fields where
 * a ChangePasswordTask can read them, and each click starts that task on a new thread so the
 * network call stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2414455.ChangePasswordActivity;

final class ChangePasswordClickListener implements android.view.View.OnClickListener {

	final ChangePasswordLayout owner;
	
	final EditText oldPasswordField;
	
	final EditText newPasswordField;
	
	ChangePasswordClickListener(ChangePasswordLayout owner, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
		this.owner = owner;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
	}

	public final void onClick(View paramView) {
		new Thread(new ChangePasswordTask(ChangePasswordClickListener.this)).start();
	}
}
