/*
 * Submits the ActionView held by the ActionViewBuildRunnable that made the button. It passes the
 * clicked view's context, the button's action item and the form's field list captured when the
 * button was built.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.ActionView;

import java.util.ArrayList;

final class ActionViewButtonClickListener implements View.OnClickListener {

    private ActionItem item;
    private ArrayList<FormField> actionList;
    private ActionViewBuildRunnable owner;

    ActionViewButtonClickListener(ActionViewBuildRunnable owner, ActionItem item, ArrayList<FormField> actionList) {
        this.owner = owner;
        this.item = item;
        this.actionList = actionList;
    }

    public final void onClick(View v) {
        ActionView.submit(owner.view, v.getContext(), item, actionList);
    }

}
