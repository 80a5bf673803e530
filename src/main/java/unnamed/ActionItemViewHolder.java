package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A menu row's views.
 */
final class ActionItemViewHolder {

    ImageView icon;
    TextView title;

    /**
     * The adapter is not kept; each constructor only ties the holder to one adapter.
     */
    ActionItemViewHolder(ActionListAdapter adapter) {
    }

    ActionItemViewHolder(ViewerMenuAdapter adapter) {
    }
}
