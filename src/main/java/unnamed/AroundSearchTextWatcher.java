/*
 * Resets the search when the box becomes empty: the keyword is cleared and the unfiltered shop
 * list is loaded again from page one.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2414455.view.WeShopAroundView;

public final class AroundSearchTextWatcher implements TextWatcher {
	private WeShopAroundView aroundView;

	public AroundSearchTextWatcher(WeShopAroundView view) {
		this.aroundView = view;
	}

	public final void afterTextChanged(Editable paramEditable) {
	}

	public final void beforeTextChanged(CharSequence paramCharSequence,
			int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence paramCharSequence,
			int start, int before, int count) {
		// This runs on every change that leaves the box empty, such as deleting the last
		// character.
		if (paramCharSequence.length() <= 0) {
			WeShopAroundView.setKeyword(aroundView, "");
			WeShopAroundView.setPageIndex(aroundView, 1);
			WeShopAroundView.getShops(aroundView).clear();
			new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
		}
	}
}
