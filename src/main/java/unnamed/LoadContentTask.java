/*
 * Background job that fetches one page of detail content for the content view and hands back the
 * outcome. It checks the view's loading flag, reads the display preferences and loads the data. It
 * then posts a content-loaded task to the view's handler on success, shows an action dialog for a
 * failed result, or posts an error task when anything throws.
 */
package unnamed;

import cn.ralrotra.client2414455.view.ContentShowView;

public final class LoadContentTask implements Runnable
{
  final ContentShowView contentView;

  public LoadContentTask(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  @Override
  public void run()
  {
    try
    {
      // A load already in progress makes this run do nothing.
      if (!contentView.loading)
      {
        DialogHelper.log("ZhuiDebug",
				                       "screenwidth"
				    		    + contentView.screenwidth +
				    		    ":");
        contentView.loading = true;
        // Page 1 starts a new HTML buffer; later pages keep the existing one.
        if (contentView.CurrentPage == 1)
        {
          contentView.webcontent = new StringBuilder();
        }
        int noOptimize = contentView.prefs.getInt("NoOptimize",
                                     0);
        contentView.NightMode = contentView.prefs.getBoolean("NightMode",
                                               false);
        contentView.contentshowInfo = DialogHelper.loadPersonDetail(contentView.context,
                                                               contentView.actionItem.zid,
                                                               contentView.actionItem.actionId,
                                                               contentView.url,
                                                               contentView.actionItem.actionParam,
                                                               contentView.CurrentPage,
                                                               noOptimize,
                                                               contentView.NavID,
                                                               contentView.Refresh,
                                                               contentView.screenwidth,
                                                               contentView.actionItem,
                                                               "1".equals(contentView.Refresh));

        // Refresh is consumed by one load: the value "1" forces a refresh only once, and later
        // loads see "0".
        contentView.Refresh = "0";

        contentView.progressDialog.dismiss();
        DialogHelper.log("ZhuiDebug", "EndLoadingHtml");
        // On a failed status the flag is cleared before the dialog, so a load started from that
        // dialog is not skipped by the guard above.
        if (!contentView.contentshowInfo.result.success)
        {
          contentView.progressDialog.dismiss();
          ApiResult requeststatus = contentView.contentshowInfo.result;
          contentView.loading = false;
          contentView.showActionDialog(contentView.context,
                                          requeststatus);
        }
        else
        {
          contentView.mHandler.post(new ContentLoadedTask(this));
          contentView.loading = false;
        }
      }
    }
    catch (Exception e)
    {
      // Any exception clears the flag and closes the progress dialog so the view can load again;
      // the error is shown through the handler.
      e.printStackTrace();
      contentView.loading = false;
      contentView.progressDialog.dismiss();
      contentView.mHandler.post(new ContentLoadErrorTask(this, e));
    }
  }
}
