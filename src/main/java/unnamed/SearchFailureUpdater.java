/*
 * Posted by SearchItemsLoader when the server answers with a failed status. It closes the progress
 * dialog, shows the status message, and, when no item adapter exists yet, sets the list's adapter
 * to null.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

final class SearchFailureUpdater implements Runnable {
  private SearchItemsResult result;
  private SearchItemsLoader task;

  SearchFailureUpdater(SearchItemsLoader task, SearchItemsResult result) {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopShopHomeView.getProgressDialog(task.view).dismiss();
    WeShopShopHomeView.showMessage(task.view, WeShopShopHomeView.getActivity(task.view), result.status.message);
    if (WeShopShopHomeView.getItemAdapter(task.view) == null)
      WeShopShopHomeView.getListView(task.view).setAdapter(null);
  }
}
