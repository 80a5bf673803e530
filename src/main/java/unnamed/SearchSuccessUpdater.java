/*
 * Posted by SearchItemsLoader after a successful search, it first closes the progress dialog. For
 * the first result it creates a ShopHomeAdapter over the built rows and attaches it to the list.
 * For later results it swaps the rows into the existing adapter, refreshes it and clears the
 * new-search flag.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

final class SearchSuccessUpdater implements Runnable {
  private SearchItemsLoader task;

  SearchSuccessUpdater(SearchItemsLoader task) {
    this.task = task;
  }

  @Override
  public final void run() {

    WeShopShopHomeView.getProgressDialog(task.view).dismiss();

    if (WeShopShopHomeView.getItemAdapter(task.view) == null) {
      WeShopShopHomeView.setItemAdapter(task.view, new ShopHomeAdapter(task.view, WeShopShopHomeView.getActivity(task.view), WeShopShopHomeView.getItemRows(task.view)));

      WeShopShopHomeView.getListView(task.view).setAdapter(WeShopShopHomeView.getItemAdapter(task.view));

    } else {
      WeShopShopHomeView.getItemAdapter(task.view).setItems(WeShopShopHomeView.getItemRows(task.view));
      WeShopShopHomeView.getItemAdapter(task.view).notifyDataSetChanged();

      if (WeShopShopHomeView.isNewSearch(task.view)) {
        WeShopShopHomeView.setNewSearch(task.view, false);
      }
    }
  }

}
