/*
 * Keeps a comment box's counter in step with its text. Each change rewrites the count label, and
 * past 140 characters the text is cut back and the label turned red.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ActionView;

public final class CharCountTextWatcher implements TextWatcher {

	private ActionView actionView;
	private CommentInputLayout holder;
	
	public CharCountTextWatcher(ActionView actionView, CommentInputLayout holder){
		this.actionView = actionView;
		this.holder = holder;
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Typing a 141st character writes 141 here. The setText below then re-enters this method,
		// which writes 140 and the theme color, and the outer call finally turns the label red.
		holder.countText.setText(holder.editText.getText().length() + actionView.getResources().getString(R.string.char_count_suffix));
		if (holder.editText.getText().length() > 140) {
			holder.editText.setText(holder.editText.getText().subSequence(0, 140));
			holder.countText.setTextColor(Color.RED);
			return;
		} else {
			holder.countText.setTextColor(actionView.getResources().getColor(R.color.theme_text));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (holder.editText.getText().length() > 140) {
			holder.editText.getText().subSequence(0, 140);
		}
	}

}
