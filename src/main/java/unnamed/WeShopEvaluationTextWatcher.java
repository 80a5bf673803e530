/*
 * Keeps the evaluation view's remaining-character count up to date as the comment text changes.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopEvaluationView;

public final class WeShopEvaluationTextWatcher implements
		TextWatcher {
	private WeShopEvaluationView view;

	public WeShopEvaluationTextWatcher(final WeShopEvaluationView view) {
		super();

		this.view = view;
	}

	@Override
	public final void beforeTextChanged(final CharSequence text, final int start,
			final int count, final int after) {
	}

	@Override
	public final void onTextChanged(final CharSequence text, final int start,
			final int before, final int count) {
	}

	@Override
	public final void afterTextChanged(final Editable editable) {
		// The limit is 140 characters: with 25 typed, 115 replaces the # placeholder in
		// evaluation_left. Past the limit the value turns negative, because nothing here clamps
		// it.
		int remaining = 140 - editable.length();
		WeShopEvaluationView.getCountView(this.view).setText(
				WeShopEvaluationView.getActivity(this.view)
						.getString(R.string.evaluation_left).replace("#",
								String.valueOf(remaining)));
	}
}
