/*
 * Editor-action listener that keeps no reference to the given ActionView and returns false for
 * every action, leaving the text view's own handling in place.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2414455.view.ActionView;

public final class ActionViewIgnoreEditorListener implements TextView.OnEditorActionListener {

    public ActionViewIgnoreEditorListener(ActionView actionView) {
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

}
