/*
 * Plain view holder for a personal-center row, with fields for address, name, phone and tag text,
 * an image, an arrow icon, a round avatar, the row layout and a divider; the constructor ignores
 * its argument, so every field starts null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.component.LayoutImageView;
import cn.ralrotra.client2414455.component.RoundImageView;
import cn.ralrotra.client2414455.view.WeShopPersonalCenterView;

public final class PersonalCenterItemHolder
{
    TextView addressView;
    TextView nameView;
    TextView phoneView;
    TextView tagView;
    LayoutImageView imageView;
    ImageView arrowIcon;
    RoundImageView avatar;
    LinearLayout row;
    View divider;

    PersonalCenterItemHolder(WeShopPersonalCenterView view)
    {
    }
}
