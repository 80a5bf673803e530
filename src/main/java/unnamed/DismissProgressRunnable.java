package unnamed;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

/**
 * Closes the search progress dialog after the loader throws.
 */
final class DismissProgressRunnable implements Runnable {
  private SearchItemsLoader task;

  DismissProgressRunnable(SearchItemsLoader task) {
    this.task = task;
  }

  @Override
  public final void run() {
    WeShopShopHomeView.getProgressDialog(task.view).dismiss();
  }
}
