/*
 * Holds the child views of one list row, so a recycled row needs no repeated findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.view.MListView;

public final class ItemViewHolder2
{
  ItemViewHolder2(MListView listView)
  {
  }

  ImageView icon;
  TextView  title;
  TextView  subtitle;
  TextView  price;
  ImageView badge;
  TextView  tag;
  TextView  extra;
}
