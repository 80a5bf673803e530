/*
 * Registration form view: it inflates the reg layout into itself, wires the submit button to a
 * RegSubmitListener that holds the name, phone, email and password fields, and sets the activity's
 * title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.RegActivity;

public final class RegFormView extends RelativeLayout {
	final RegActivity activity;

	public RegFormView(RegActivity a, Context context) {
		super(context);
		activity = a;
		inflate(context, R.layout.reg, this);
		EditText nameInput = (EditText) findViewById(R.id.nameInput);
		EditText phoneInput = (EditText) findViewById(R.id.phoneInput);
		EditText emailInput = (EditText) findViewById(R.id.emailInput);
		EditText passwordInput = (EditText) findViewById(R.id.passwordInput);
		TextView button = (TextView) findViewById(R.id.button);
		button.setOnClickListener(new RegSubmitListener(this, a, nameInput, phoneInput, emailInput, passwordInput));
		// The title is set in the constructor, so creating this view changes the activity title
		// even before the view is attached.
		a.setTitleText(getResources().getString(R.string.reg_title), null);
	}
}
