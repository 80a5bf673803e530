/*
 * Menu item that flips the NightMode preference, relabels itself for the opposite mode and reloads
 * the content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ContentShowView;

public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener
{
  public NightModeToggleListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }
  private ContentShowView contentView;

  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    SharedPreferences im = contentView.context.getSharedPreferences("htmlshow",
                                                      0);
    SharedPreferences.Editor imedit = im.edit();
    boolean NightMode = im.getBoolean("NightMode",
                                      false);
    // The stored flag defaults to false and is negated. commit writes synchronously, so the new
    // value is saved before the reload thread starts.
    NightMode = !NightMode;
    imedit.putBoolean("NightMode",
                      NightMode);
    imedit.commit();
    if (NightMode)
    {
      item.setTitle(contentView.context.getString(R.string.day_mode));
    }
    else
    {
      item.setTitle(contentView.context.getString(R.string.night_mode));
    }
    // Page 1 makes the reload start a new HTML buffer instead of keeping the current one.
    contentView.CurrentPage = 1;
    new Thread(contentView.loadContent).start();
    return false;
  }
}
