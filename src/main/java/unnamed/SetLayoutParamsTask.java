/*
 * Runnable that, each time it runs, sets the stored layout params on the home view's search field,
 * using the view and params it was built with.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

public final class SetLayoutParamsTask implements Runnable {
  public SetLayoutParamsTask(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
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
