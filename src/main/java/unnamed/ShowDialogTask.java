/*
 * Runnable that builds and shows a prepared alert dialog when run, so a dialog assembled elsewhere
 * can be shown by posting this task to a handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2414455.view.ContentShowView;

public final class ShowDialogTask implements Runnable
{
  private AlertDialog.Builder builder;

  public ShowDialogTask(final ContentShowView contentView, AlertDialog.Builder builder)
  {
    this.builder = builder;
  }

  @Override
  public void run()
  {
    builder.create().show();
  }
}
