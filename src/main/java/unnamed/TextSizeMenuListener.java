/*
 * Menu item that opens a single-choice dialog of three text sizes with the stored size
 * preselected. The choice goes to TextSizeChoiceListener, which receives this listener. The shown
 * dialog is kept in contentView.dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MenuItem;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener
{
  public TextSizeMenuListener(ContentShowView contentView)
  {
    this.contentView = contentView;
  }

  final ContentShowView contentView;

  @Override
  public boolean onMenuItemClick(MenuItem item)
  {
    // The stored value is a platform text appearance style id and defaults to the small style.
    int textSize = contentView.context.getSharedPreferences("htmlshow", 0)
                                    .getInt("txtSize", android.R.style.TextAppearance_Small);

    int selected = 0;
    // Small maps to choice 0 and medium to 1. Any other stored value, large or not, maps to 2.
    if (textSize == android.R.style.TextAppearance_Small)
    {
      selected = 0;
    }
    else
      if (textSize == android.R.style.TextAppearance_Medium)
      {
        selected = 1;
      }
      else
      {
        selected = 2;
      }

    // The item order must match the indexes chosen above.
    CharSequence[] items =
    {
        contentView.context.getString(R.string.text_small),
        contentView.context.getString(R.string.text_medium),
    contentView.context.getString(R.string.text_large)};

    contentView.dialog = new AlertDialog.Builder(contentView.context).setIcon(R.drawable.icon_dialog)
                                                      .setTitle(R.string.text_size)
                                                      .setSingleChoiceItems(items,
                                                                            selected,
                                                                            new TextSizeChoiceListener(this))
                                                      .show();

    // Returning false leaves the menu click unconsumed.
    return false;
  }
}
