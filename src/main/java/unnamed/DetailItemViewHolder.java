/*
 * Caches the child views of one comment row so that a recycled row skips lookups; the constructor
 * ignores the adapter it is given.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.component.LayoutImageView;

final class DetailItemViewHolder
{
  ImageView avatar;
  TextView nameText;
  ImageView badge;
  TextView dateText;
  TextView contentText;
  ImageView replyButton;
  TextView deleteButton;
  LayoutImageView pictures;

  DetailItemViewHolder(DetailItemAdapter adapter) {}
}
