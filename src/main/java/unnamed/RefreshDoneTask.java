/*
 * Runnable that ends the list view's refresh state through MListView.finishRefresh, for posting to
 * a handler.
 */
package unnamed;

import cn.ralrotra.client2414455.view.MListView;

public final class RefreshDoneTask implements Runnable
{
  public RefreshDoneTask(MListView listView)
  {
    this.listView = listView;
  }

  private MListView listView;

  @Override
  public void run()
  {
    MListView.finishRefresh(listView);
   
  }
}
