/*
 * Reload callback that makes the content view's web view load its current page again.
 */
package unnamed;

import cn.ralrotra.client2414455.view.ContentShowView;

public final class ReloadCallback implements LoadCallback
{
  private ContentShowView contentView;
  
  public ReloadCallback(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  @Override
  public void onReload()
  {
    contentView.webView.reload();
  }
}
