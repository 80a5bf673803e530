/*
 * Holds the child views of one comment row so a list adapter can reuse them without looking them
 * up again; nothing in this class assigns the package-private fields, and the constructor ignores
 * its list view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.component.LayoutImageView;
import cn.ralrotra.client2414455.view.WeShopCommentListView;

public final class WeShopCommentHolder
{
    ImageView avatarView;
    TextView nameView;
    ImageView genderView;
    TextView timeView;
    TextView contentView;
    ImageView replyView;
    TextView deleteView;
    LinearLayout approvalLayout;
    TextView approvalView;
    LayoutImageView imagesView;

    WeShopCommentHolder(final WeShopCommentListView listView)
    {
        super();
    }
}
