/*
 * Back button that steps back through the content view's page history, or closes the activity when
 * only one history entry remains.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.ContentShowView;

public final class BackButtonListener implements View.OnClickListener
{
  public BackButtonListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  private ContentShowView contentView;
  
  @Override
  public void onClick(View v)
  {
    // A size of 1 or less leaves no earlier entry to return to.
    if (contentView.historyback.size() > 1)
    {
      contentView.back();
    }
    else
    {
      contentView.context.finish();
    }
  }
}
