/*
 * Menu item that switches the ShowImg preference between 1 and 0, relabels itself and reloads the
 * content from page 1 on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ContentShowView;

public final class ShowImageToggleListener implements MenuItem.OnMenuItemClickListener
{
  public ShowImageToggleListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }
  
  private ContentShowView contentView;
  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    SharedPreferences prefs = contentView.context.getSharedPreferences("htmlshow",
                                                      0);
    SharedPreferences.Editor editor = prefs.edit();
    // The default is 1, so the first click with nothing stored gives (1 + 1) % 2 = 0, and a stored
    // 0 gives 1.
    int showImage = (prefs.getInt("ShowImg",
                             1) + 1) % 2;
    editor.putInt("ShowImg",
                  showImage);
    editor.commit();
    // A new value of 0 sets the show-images label, and 1 sets the hide-images label.
    if (showImage == 0)
    {
      item.setTitle(contentView.context.getString(R.string.show_images));
    }
    else
    {
      item.setTitle(contentView.context.getString(R.string.hide_images));
    }
    // Page 1 makes the reload start a new content buffer.
    contentView.CurrentPage = 1;
    new Thread(contentView.loadContent).start();
    return false;
  }
};
