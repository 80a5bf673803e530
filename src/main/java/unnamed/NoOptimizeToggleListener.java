/*
 * Menu item that switches the NoOptimize preference between 0 and 1, relabels itself and reloads
 * the content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ContentShowView;

public final class NoOptimizeToggleListener implements MenuItem.OnMenuItemClickListener
{
  public NoOptimizeToggleListener(ContentShowView contentView)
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
    // Adding 1 modulo 2 flips the value: 0 becomes 1 and 1 becomes 0. With nothing stored, the
    // default 0 gives 1.
    int noOptimize = (im.getInt("NoOptimize",
                                0) + 1) % 2;
    imedit.putInt("NoOptimize",
                  noOptimize);
    // commit writes synchronously, so the value is saved before the reload starts; LoadContentTask
    // reads a NoOptimize value when it loads.
    imedit.commit();
    if (noOptimize == 0)
    {
      item.setTitle(contentView.context.getString(R.string.no_optimise_pages));
    }
    else
    {
      item.setTitle(contentView.context.getString(R.string.optimise_pages));
    }
    contentView.CurrentPage = 1;
    new Thread(contentView.loadContent).start();
    return false;
  }
}
