package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one option row. */
final class OptionViewHolder {
    /**
     * Both views start null; the constructor sets neither.
     */
    TextView text;
    ImageView icon;

    OptionViewHolder(OptionListAdapter adapter) {
    }
}
