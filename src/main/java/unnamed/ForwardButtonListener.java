/*
 * Forward button that moves the content view one step forward by calling its forward method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.ContentShowView;

public final class ForwardButtonListener implements View.OnClickListener
{
  public ForwardButtonListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }
  
  private ContentShowView contentView;

  @Override
  public void onClick(View v)
  {
    contentView.forward();
  }
}
