/*
 * Menu item that closes the options menu of the content view's activity.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client2414455.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener
{
  public CloseMenuListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }
  
  private ContentShowView contentView;

  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    contentView.context.closeOptionsMenu();
    // Returning false leaves the click unconsumed, so the item's normal handling can still run.
    return false;
  }

}
