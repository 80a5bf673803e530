/*
 * Refresh button whose click is passed straight to the content view's refresh method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.ContentShowView;

public final class RefreshButtonListener implements View.OnClickListener
{
  public RefreshButtonListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }
  
  private ContentShowView contentView;
  
  @Override
  public void onClick(View v)
  {
    contentView.refresh();
  }
}
