/*
 * Hands the clicked action item to ActionLauncher. Only items whose actionType is 260 take a
 * different path: they first check AppUtil.checkState on the holder's context, then pass "1" or
 * "0" to launchWithParam depending on main.getState(...).enabled.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.main;

public final class ActionClickListener implements View.OnClickListener {


    private ActionItem item;

    private ActionItemHolder holder;

    public ActionClickListener(ActionItemHolder holder, ActionItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Type 250 ends in the inner else below, so it launches exactly as any other type does.
        if (item.actionType == 250 || item.actionType == 260) {
            if (item.actionType == 260) {

                // When checkState returns false, nothing is launched and the click has no effect.
                if (AppUtil.checkState(holder.context)) {

                    if (main.getState(holder.activity).enabled) {

                        ActionLauncher.launchWithParam(holder.activity, item, "1", null, null);
                    } else {

                        ActionLauncher.launchWithParam(holder.activity, item, "0", null, null);
                    }


                }

            } else {
                ActionLauncher.launch(holder.context, item, null);
            }
        } else {
            ActionLauncher.launch(holder.context, item, null);
        }
    }
}
