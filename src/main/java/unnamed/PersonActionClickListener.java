package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.PersonDetailPageView;

/**
 * A choice in the person card's failure menu: an action is launched, Submit loads the card again,
 * Cancel closes the menu.
 */
public final class PersonActionClickListener implements DialogInterface.OnClickListener {

    private final PersonDetailPageView view;
    private final ApiResult result;
    private final Context context;

    public PersonActionClickListener(PersonDetailPageView view, ApiResult result, Context context, CharSequence[] items) {
        this.view = view;
        this.result = result;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Menu indices run 0 to size-1 for the result's actions, then size for Submit, which only
        // acts when not completed. Anything after is Cancel and does nothing. With 2 actions, 0
        // and 1 launch and 2 reloads.
        if (which < result.actions.size()) {
            ActionLauncher.launch(context, result.actions.get(which), null);
        } else if (which == result.actions.size() && !result.completed) {
            // The reload runs on its own thread.
            new Thread(PersonDetailPageView.getLoadTask(view)).start();
        }
    }
}
