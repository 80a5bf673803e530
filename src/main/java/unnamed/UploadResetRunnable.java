/*
 * Posted by PicUploadTask when an upload throws. It sets the entry back to 0% and makes it
 * deletable, then redraws, so the adapter shows a full-height overlay, a 0% label and the delete
 * button.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopEvaluationView;

final class UploadResetRunnable
  implements Runnable
{
  private PicUploadTask task;
  
  UploadResetRunnable(PicUploadTask task)
  {
    this.task = task;
  }
  
  public final void run()
  {
    WeShopEvaluationView.getAdapter(this.task.view).getEntry(this.task.index).progress = 0;
    WeShopEvaluationView.getAdapter(this.task.view).getEntry(this.task.index).deletable = 1;
    WeShopEvaluationView.getAdapter(this.task.view).notifyDataSetChanged();
  }
}
