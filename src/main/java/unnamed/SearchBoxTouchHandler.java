/*
 * Intercepted-touch handler for the home view. It always closes the activity's popups, and when
 * the search field is blank after trimming, it returns the field to its collapsed, unfocusable
 * state and hides the keyboard. Unlike the touch listeners, it leaves the menu alone and has no
 * return value.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

public final class SearchBoxTouchHandler implements TouchInterceptor {
  public SearchBoxTouchHandler(WeShopShopHomeView view) {
    this.view = view;
  }

  @Override
  public final void onInterceptTouch(MotionEvent event) {
    WeShopShopHomeView.getActivity(view).dismissPopups();
    if (!"".equals(WeShopShopHomeView.getSearchEdit(view).getText().toString().trim()))
      return;

    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(view).getLayoutParams();
    // -2 is RelativeLayout.LayoutParams.WRAP_CONTENT, so the field shrinks to fit its content.
    params.width = -2;
    WeShopShopHomeView.getSearchEdit(view).setLayoutParams(params);
    WeShopShopHomeView.getSearchEdit(view).setFocusable(false);
    WeShopShopHomeView.setSearchEditing(view, false);

    InputMethodManager imm = (InputMethodManager)WeShopShopHomeView.getActivity(view).getSystemService(
        "input_method");
    // The search field's window token serves even while no view holds focus.
    imm.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(view).getWindowToken(), 2);
  }

  private WeShopShopHomeView view;
}
