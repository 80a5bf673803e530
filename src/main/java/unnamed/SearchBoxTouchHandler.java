package unnamed;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

/**
 * Intercepts touches to close popups and collapse an empty search field; unlike the touch
 * listeners, it leaves the menu as it is.
 */
public final class SearchBoxTouchHandler implements TouchInterceptor {
  public SearchBoxTouchHandler(WeShopShopHomeView view) {
    this.view = view;
  }

  @Override
  public final void onInterceptTouch(MotionEvent event) {
    WeShopShopHomeView.getActivity(view).dismissPopups();
    // Typed text keeps the field expanded and the keyboard open.
    if (!"".equals(WeShopShopHomeView.getSearchEdit(view).getText().toString().trim()))
      return;

    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(view).getLayoutParams();
    localLayoutParams.width = -2;
    WeShopShopHomeView.getSearchEdit(view).setLayoutParams(localLayoutParams);
    WeShopShopHomeView.getSearchEdit(view).setFocusable(false);
    WeShopShopHomeView.setSearchEditing(view, false);

    InputMethodManager localInputMethodManager = (InputMethodManager)WeShopShopHomeView.getActivity(view).getSystemService(
        "input_method");
    // The search field's window token serves even while no view holds focus.
    localInputMethodManager.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(view).getWindowToken(), 2);
  }

  private WeShopShopHomeView view;
}
