/*
 * Runnable that calls WeShopShopHomeView.updateView on the view given at construction each time it
 * runs.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

public final class ViewUpdateTask implements Runnable {
  public ViewUpdateTask(WeShopShopHomeView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    WeShopShopHomeView.updateView(view);
  }

  private WeShopShopHomeView view;
}
