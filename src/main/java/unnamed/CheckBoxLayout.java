/*
 * Inflates the form_checkbox layout into this LinearLayout and exposes its checkbox as a public
 * field for form code to read and set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ActionView;

public final class CheckBoxLayout extends LinearLayout{
	
	public CheckBox checkBox;
	
	public CheckBoxLayout(ActionView actionView, Context context){
		super(context);
        inflate(context, R.layout.form_checkbox, this);
		checkBox = (CheckBox)findViewById(R.id.cb_holder);
	}

}
