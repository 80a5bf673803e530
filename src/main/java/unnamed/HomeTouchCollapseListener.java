/*
 * On any touch of the home view, this closes the activity's popups and collapses the menu. Then,
 * only if the search field is blank after trimming, it shrinks the field to wrap its content,
 * makes it unfocusable, clears the editing flag and hides the soft keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

public final class HomeTouchCollapseListener implements View.OnTouchListener {
  public HomeTouchCollapseListener(WeShopShopHomeView view) {
    this.view = view;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
    WeShopShopHomeView.getActivity(view).dismissPopups();
    WeShopShopHomeView.getMenuView(view).collapse();
    // Text with any non-blank character keeps the field expanded and editable. For example "  "
    // trims to empty and is collapsed, while "a" returns here.
    if (!"".equals(WeShopShopHomeView.getSearchEdit(view).getText().toString().trim()))
      return false;

    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(view).getLayoutParams();
    localLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
    WeShopShopHomeView.getSearchEdit(view).setLayoutParams(localLayoutParams);
    WeShopShopHomeView.getSearchEdit(view).setFocusable(false);
    WeShopShopHomeView.setSearchEditing(view, false);
    InputMethodManager localInputMethodManager = (InputMethodManager)WeShopShopHomeView.getActivity(view).getSystemService(
        "input_method");
    // The search field's window token serves even with no focus view; false always lets the touch
    // carry on.
    localInputMethodManager.hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    return false;
  }

  private WeShopShopHomeView view;
}
