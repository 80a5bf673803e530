/*
 * Menu item that opens the content view's web URL in an outside app through a VIEW intent. With a
 * null URL it does nothing, and it returns false so the click stays unconsumed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client2414455.view.ContentShowView;

public final class OpenInBrowserListener implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView contentView;
  
  public OpenInBrowserListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }
  
  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    if (contentView.webUrl != null)
    {
      Intent viewin = new Intent("android.intent.action.VIEW");
      viewin.setData(Uri.parse(contentView.webUrl));
      contentView.context.startActivity(viewin);
    }
    return false;
  }
}
