/*
 * Shows a short toast with the exception's message on the activity of the list view held by the
 * load task that threw.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.view.MListView;

final class ShowErrorToastTask implements Runnable
{
  ShowErrorToastTask(LoadTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  private LoadTask task;
  private Exception exception;

  @Override
  public void run()
  {
    Toast.makeText(MListView.getActivity(task.listView),
                   exception.getMessage(),
                   Toast.LENGTH_SHORT).show();
  }
}
