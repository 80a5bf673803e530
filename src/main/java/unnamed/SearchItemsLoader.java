/*
 * Background search request for the home view. It builds the search URL from the action item's
 * params, the category, tag, URL-encoded keywords and current page, fetches and parses the
 * response, and posts one runnable to the view's handler. On success it appends the items to the
 * view's full list, rebuilds rows from all items when the rebuild flag is set and otherwise from
 * the new page only, then records the page, the total and the last-page flag. A failed status
 * posts SearchFailureUpdater, and exceptions post DismissProgressRunnable.
 */
package unnamed;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsLoader implements Runnable {
  public SearchItemsLoader(WeShopShopHomeView view, long categoryId, String tag, String keywords) {
    this.view = view;
    this.categoryId = categoryId;
    this.tag = tag;
    this.keywords = keywords;
  }

  @Override
  public final void run() {
    try {
      BaseActivity context = WeShopShopHomeView.getActivity(this.view);
      String params = WeShopShopHomeView.getActionItem(view).actionParam;
      int pageId = WeShopShopHomeView.getCurrentPage(view);
      // Page size is fixed at 20, and URLEncoder.encode without a charset uses the platform's
      // default encoding.
      String urlStr = ServerConfig.getBaseUrl(context, "") + "/weshop/shop/WsSearchItems." + ServerConfig.pageExtension + "?" + params
          + "&cid=" + categoryId + "&tag=" + tag + "&keywords=" + URLEncoder.encode(keywords) + "&CurrentPage="
          + pageId + "&PageSize=20" + ServerConfig.getCommonParams(context);

      SearchItemsResult resultContainer = new SearchItemsResult(HttpClient.request(context, urlStr, 0, true, false));
      if (resultContainer.status.success) {
        WeShopShopHomeView.getAllItems(view).addAll(resultContainer.items);
        if (WeShopShopHomeView.isRebuildAll(view)) {
          WeShopShopHomeView.setItemRows(view, WeShopShopHomeView.buildItemRows(view, WeShopShopHomeView.getAllItems(view)));
          WeShopShopHomeView.setRebuildAll(view, false);
        } else {
          WeShopShopHomeView.setItemRows(view, WeShopShopHomeView.buildItemRows(view, resultContainer.items));
        }

        WeShopShopHomeView.setCurrentPage(view, resultContainer.page.page);
        WeShopShopHomeView.setPageTotal(view, resultContainer.page.pageCount);
        
        // lastPage is true only when the returned page equals the page count; page 3 of 3 sets it,
        // while page 2 of 3 leaves it false.
        if (WeShopShopHomeView.getCurrentPage(view) == WeShopShopHomeView.getPageTotal(view)) {
          WeShopShopHomeView.getListView(view).lastPage = true;
        } else {
          WeShopShopHomeView.getListView(view).lastPage = false;
        }

        WeShopShopHomeView.setRebuildAll(view, false);
        WeShopShopHomeView.getHandler(view).post(new SearchSuccessUpdater(this));
      } else {
        WeShopShopHomeView.getHandler(view).post(new SearchFailureUpdater(this, resultContainer));
      }
    } catch (Exception e) {
      // On any exception the progress dialog is closed and the connection error is shown.
      WeShopShopHomeView.getHandler(view).post(new DismissProgressRunnable(this));
      e.printStackTrace();
    }
  }

  final WeShopShopHomeView view;
  private String keywords;
  private String tag;
  private long categoryId;
}
