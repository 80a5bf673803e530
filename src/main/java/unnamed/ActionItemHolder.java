package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.main;

/**
 * One home item's row views, with the screen that shows them.
 */
public final class ActionItemHolder {

    final Context context;
    final main activity;
    public ImageView icon;
    public TextView title;

    /**
     * The context and the activity are the same object.
     */
    public ActionItemHolder(main activity) {
        this.context = activity;
        this.activity = activity;
    }
}
