package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Launches the action of an editable list's row.
 */
final class EditListRowClickListener implements View.OnClickListener {

    private final Context context;
    private final ListItem item;

    EditListRowClickListener(Context context, ListItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActionLauncher.launch(context, item.action, null);
    }
}
