/*
 * Touch listener for the home view that closes popups and the menu on every touch. When the
 * trimmed search text is empty, it also returns the search field to wrap-content width, stops it
 * taking focus, marks editing as finished and hides the keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

public final class HomeTouchListener implements View.OnTouchListener {
  public HomeTouchListener(WeShopShopHomeView view) {
    this.view = view;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    // Popups and the menu are closed before the text check, so they close even when the field
    // keeps its text.
    WeShopShopHomeView.getActivity(view).dismissPopups();
    WeShopShopHomeView.getMenuView(view).collapse();
    if (!"".equals(WeShopShopHomeView.getSearchEdit(view).getText().toString().trim())) // 不为空
      return false;

    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(view).getLayoutParams();
    localLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
    WeShopShopHomeView.getSearchEdit(view).setLayoutParams(localLayoutParams);
    WeShopShopHomeView.getSearchEdit(view).setFocusable(false);
    WeShopShopHomeView.setSearchEditing(view, false);
    InputMethodManager localInputMethodManager = (InputMethodManager)WeShopShopHomeView.getActivity(view).getSystemService(
        "input_method");
    // The search field's window token serves even while no view holds focus.
    localInputMethodManager.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    // Returning false leaves the touch unconsumed, so the touched view still handles it.
    return false;
  }

  private WeShopShopHomeView view;
}
