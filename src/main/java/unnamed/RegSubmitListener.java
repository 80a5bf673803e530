/*
 * Reads and trims the four registration fields and starts RegTask on a new thread when both name
 * and phone are non-empty. Email and password may be empty. An empty name or phone does nothing
 * and shows no message.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2414455.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	final RegFormView owner;
	private EditText nameInput;
	private EditText phoneInput;
	private EditText emailInput;
	private EditText passwordInput;

	RegSubmitListener(RegFormView owner, RegActivity activity, EditText nameInput, EditText phoneInput, EditText emailInput, EditText passwordInput) {
		this.owner = owner;
		this.nameInput = nameInput;
		this.phoneInput = phoneInput;
		this.emailInput = emailInput;
		this.passwordInput = passwordInput;
	}

	@Override
	public final void onClick(View v) {
		// Trimming means input made only of spaces counts as empty.
		String name = nameInput.getText().toString().trim();
		String phone = phoneInput.getText().toString().trim();
		String email = emailInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();

		if (name != null && phone != null && !name.equals("") && !phone.equals("")) {
			Thread thread = new Thread(new RegTask(this, name, phone, email, password));
			thread.start();
		}

	}
}
