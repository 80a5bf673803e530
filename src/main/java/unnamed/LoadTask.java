/*
 * Fetches the current page of list data for the list view's action and stores it on the list view.
 * It then updates paging and posts a UI update. Failed statuses and exceptions are reported by
 * toast tasks posted to the list view's handler.
 */
package unnamed;

import cn.ralrotra.client2414455.view.MListView;

public final class LoadTask implements Runnable
{
  public LoadTask(MListView listView)
  {
    super();
    this.listView = listView;
  }

  final MListView listView;

  @Override
  public void run()
  {
    try
    {
      // The result is stored before any check, because the toast and update tasks read it from the
      // list view.
      MListView.setPageData(listView, DialogHelper.loadListPage(MListView.getActivity(listView),
                                                  MListView.getItemData(listView).actionParam,
                                                  MListView.getPage(listView),
                                                  20));
      if (!MListView.getPageData(listView).status.success)
      {
        MListView.getHandler(listView).post(new ShowLoadToastTask(this));
      }
      else
      {
        // An empty page posts no update and leaves the shown items as they are.
        if (MListView.getPageData(listView).items.size() > 0)
        {
          if (MListView.getPageData(listView).paging != null)
          {
            MListView.setPage(listView, MListView.getPageData(listView).paging.page);
            MListView.setPageCount(listView,
                                   MListView.getPageData(listView).paging.pageCount);
            // Page 3 of 3 sets lastPage true, and page 2 of 3 sets it false. Without a paging
            // block, the previous page values stay.
            if (MListView.getPage(listView) == MListView.getPageCount(listView))
            {
              MListView.getListView(listView).lastPage = true;
            }
            else
            {
              MListView.getListView(listView).lastPage = false;
            }
          }
          MListView.postUpdate(listView);
        }

      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      MListView.getHandler(listView).post(new ShowErrorToastTask(this, e));
    }
  }
}
