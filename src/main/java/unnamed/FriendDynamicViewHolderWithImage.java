/*
 * Caches the child views of a list row that has a picture view and an images layout, so a recycled
 * row reuses them without lookups; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.component.LayoutImageView;
import cn.ralrotra.client2414455.component.RoundImageView;
import cn.ralrotra.client2414455.view.WeShopFriendDynamicView;

public final class FriendDynamicViewHolderWithImage
{
  RoundImageView avatar;
  TextView nameText;
  TextView timeText;
  TextView titleText;
  TextView contentText;
  LayoutImageView pictureView;
  LinearLayout imagesLayout;
  ImageView likeIcon;
  LinearLayout commentLayout;

  FriendDynamicViewHolderWithImage(WeShopFriendDynamicView view) {}
}
