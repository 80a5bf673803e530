/*
 * Detail callback that, on completion, passes the content view's loaded info to its activity
 * through bindPerson.
 */
package unnamed;

import cn.ralrotra.client2414455.view.ContentShowView;

public final class ShowInfoCallback implements DetailCallback
{
  private ContentShowView contentView;
  
  public ShowInfoCallback(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  @Override
  public void onComplete()
  {
    contentView.context.bindPerson(contentView.contentshowInfo);
  }
}
