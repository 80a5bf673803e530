/*
 * Runnable that applies the layout params given at construction to the home view's search field
 * whenever it is run, for example when posted to a handler.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

public final class LayoutParamsRunnable implements Runnable {
  public LayoutParamsRunnable(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
    this.view = view;
    this.params = params;
  }

  @Override
  public final void run() {
    WeShopShopHomeView.getSearchEdit(view).setLayoutParams(params);
  }

  private WeShopShopHomeView view;
  private RelativeLayout.LayoutParams params;
}
