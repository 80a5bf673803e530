package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopShopHomeView;

/**
 * Closes the search progress dialog after the loader throws, and says the server was not reached.
 */
final class DismissProgressRunnable implements Runnable {
  private SearchItemsLoader task;

  DismissProgressRunnable(SearchItemsLoader task) {
    this.task = task;
  }

  @Override
  public final void run() {
    WeShopShopHomeView.getProgressDialog(task.view).dismiss();
    WeShopShopHomeView.showMessage(task.view, WeShopShopHomeView.getActivity(task.view),
        WeShopShopHomeView.getActivity(task.view).getString(R.string.error_connect_retry));
  }
}
