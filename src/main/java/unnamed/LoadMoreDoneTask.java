/*
 * Runnable that ends the list view's refresh state through MListView.finishRefresh, for posting to
 * a handler.
 */
package unnamed;

import cn.ralrotra.client2414455.view.MListView;

public final class LoadMoreDoneTask implements Runnable
{
  public LoadMoreDoneTask(MListView listView)
  {
    this.listView = listView;
  }

  @Override
  public void run()
  {
    MListView.finishRefresh(listView);
  }

  private MListView listView;

}
