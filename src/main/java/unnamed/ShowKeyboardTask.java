/*
 * Timer task that toggles the soft keyboard through the home view's activity when run, showing it
 * when hidden and hiding it when shown; 2 is HIDE_NOT_ALWAYS.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask {
  public ShowKeyboardTask(WeShopShopHomeView view) {
    super();
    this.view = view;
  }

  @Override
  public final void run() {
    InputMethodManager imm = (InputMethodManager)WeShopShopHomeView.getActivity(view).getSystemService(
        "input_method");
    imm.toggleSoftInput(0, 2);
  }

  private WeShopShopHomeView view;
}
