/*
 * Runs a keyword search when the keyboard's action key is pressed in the search box. It hides the
 * keyboard, restores the hint if the box is empty, stores the keyword and starts a load from page
 * one.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopAroundView;

public final class AroundSearchEditorListener implements
		TextView.OnEditorActionListener {
	private WeShopAroundView aroundView;

	public AroundSearchEditorListener(WeShopAroundView view) {
		this.aroundView = view;
	}

	public final boolean onEditorAction(TextView paramTextView, int actionId,
			KeyEvent paramKeyEvent) {
		// These ids are the EditorInfo actions search, next, go and done. Any other id falls
		// through and returns false, so the default handling runs.
		if ((actionId == 3) || (actionId == 5) || (actionId == 2) || (actionId == 6)) {
			if (aroundView.inputMethodManager.isActive()) {
				aroundView.inputMethodManager.hideSoftInputFromWindow(paramTextView.getApplicationWindowToken(), 0);
				if (WeShopAroundView.getSearchInput(aroundView).getText().toString().equals("")) {
					WeShopAroundView.getSearchInput(aroundView).setHint(R.string.around_search_hint);
					WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
				}
				WeShopAroundView.getSearchInput(aroundView).setCursorVisible(false);
			}
			WeShopAroundView.setKeyword(aroundView, WeShopAroundView.getSearchInput(aroundView).getText().toString());
			// An empty keyword starts no load here. Emptying the box is handled by the text
			// watcher.
			if (!WeShopAroundView.getKeyword(aroundView).equals("")) {
				WeShopAroundView.setPageIndex(aroundView, 1);
				WeShopAroundView.getShops(aroundView).clear();
				new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
			}
			return true;
		}
		return false;
	}
}
