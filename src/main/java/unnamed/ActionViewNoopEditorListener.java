/*
 * Ignores the ActionView it is given and returns false for each editor action, so the action is
 * treated as not consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2414455.view.ActionView;

public final class ActionViewNoopEditorListener implements TextView.OnEditorActionListener {

    public ActionViewNoopEditorListener(ActionView actionView) {
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

}
