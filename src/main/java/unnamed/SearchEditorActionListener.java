/*
 * Runs a search when the keyboard's search action fires on the home view's field. It marks a new
 * search, ends editing, hides the keyboard and resets the page to 0. It then passes the field's
 * text as keywords to searchItems with the current category and an empty tag, and afterwards
 * clears the keywords and text and collapses the field.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public SearchEditorActionListener(WeShopShopHomeView view) {
    this.view = view;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // 3 is EditorInfo.IME_ACTION_SEARCH; any other action skips all of this, and the method always
    // returns false.
    if ((actionId == 3)) {
      WeShopShopHomeView.setNewSearch(view, true);
      WeShopShopHomeView.setSearchEditing(view, false);
      InputMethodManager imm = (InputMethodManager)WeShopShopHomeView.getActivity(view).getSystemService(
          "input_method");
      imm.hideSoftInputFromWindow(WeShopShopHomeView.getActivity(view).getCurrentFocus().getWindowToken(), 2);
      WeShopShopHomeView.setCurrentPage(view, 0);

      if (!WeShopShopHomeView.getSearchEdit(view).getText().equals("")) {
        WeShopShopHomeView.setKeywords(view, WeShopShopHomeView.getSearchEdit(view).getText().toString());
      } else {
        WeShopShopHomeView.setKeywords(view, "");
      }

      view.searchItems(WeShopShopHomeView.getCategoryId(view), "", WeShopShopHomeView.getKeywords(view));
      // The keywords are cleared right after searchItems has read them, so they do not carry into
      // later calls.
      WeShopShopHomeView.setKeywords(view, "");
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(view).getLayoutParams();
      // -2 is WRAP_CONTENT, the same collapsed width the touch handlers use.
      params.width = -2;
      WeShopShopHomeView.getSearchEdit(view).setText("");
      WeShopShopHomeView.getSearchEdit(view).setLayoutParams(params);
      WeShopShopHomeView.getSearchEdit(view).setFocusable(false);
    }

    return false;
  }

  private WeShopShopHomeView view;
}
