package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A tap on a module list's row: launches the row's action when it has one.
 */
final class RowActionClickListener implements View.OnClickListener {

    private final Context context;
    private final ActionItem action;

    RowActionClickListener(Context context, ActionItem action) {
        this.context = context;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // An actionType of 0 means the row has nothing to launch, so the tap is ignored.
        if (action.actionType != 0) {
            ActionLauncher.launch(context, action, null);
        }
    }
}
