/*
 * Stores nothing from its ActionView argument and answers false to any editor action, so the text
 * view still applies its default behaviour.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2414455.view.ActionView;

public final class ActionViewSilentEditorListener implements TextView.OnEditorActionListener {

    public ActionViewSilentEditorListener(ActionView actionView) {
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

}
