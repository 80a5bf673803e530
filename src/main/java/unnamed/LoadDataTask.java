/*
 * Loads the view's generated HTML into its web view with network images blocked.
 * PageWebViewClient.onPageFinished unblocks them once the page is done, so text shows before
 * images are fetched.
 */
package unnamed;

import cn.ralrotra.client2414455.view.ContentShowView;

public final class LoadDataTask implements Runnable
{
  private ContentShowView contentView;
  
  public LoadDataTask(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  @Override
  public void run()
  {
    try
    {
      contentView.webView.getSettings().setBlockNetworkImage(true);
      DialogHelper.log("ZhuiDebug", "ReadyLoadData");
      contentView.webView.loadDataWithBaseURL("",
                                     contentView.getHtml(),
                                     "text/html",
                                     "utf-8",
                                     "");
      DialogHelper.log("ZhuiDebug", "StartLoadData");
    }
    catch (Exception e1)
    {
    }
  }
}
