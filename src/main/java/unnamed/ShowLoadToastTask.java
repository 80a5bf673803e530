/*
 * Shows a short toast with the status message of the page data that the load task stored on the
 * list view. LoadTask posts it when that status is unsuccessful.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.view.MListView;

final class ShowLoadToastTask implements Runnable
{
  ShowLoadToastTask(LoadTask task)
  {
    this.task = task;
  }

  private LoadTask task;

  @Override
  public void run()
  {
    Toast.makeText(MListView.getActivity(task.listView),
                   MListView.getPageData(task.listView).status.message,
                   Toast.LENGTH_SHORT).show();
  }
}
