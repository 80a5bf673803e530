/*
 * Touch handler for an HTML-mode view that ends the restore mode: in fullscreen state, any touch
 * while the restore bar is showing hides it and shows the top and bottom bars again. Down and up
 * also move focus to the touched view when it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2414455.HtmlModeActivity;

final class HtmlFocusTouchListener implements android.view.View.OnTouchListener {
    private HtmlModeSetupTask owner;

    HtmlFocusTouchListener(HtmlModeSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (owner.activity.activity.state.fullscreen && HtmlModeActivity.getRestoreBar(owner.activity.activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getRestoreBar(owner.activity.activity).setVisibility(android.view.View.GONE);
            HtmlModeActivity.getTopBar(owner.activity.activity).setVisibility(android.view.View.VISIBLE);
            HtmlModeActivity.getBottomBar(owner.activity.activity).setVisibility(android.view.View.VISIBLE);
        }

        switch (event.getAction()) {
        case android.view.MotionEvent.ACTION_DOWN:
        case android.view.MotionEvent.ACTION_UP:
            if (!view.hasFocus()) {
                view.requestFocus();
            }
            break;
        default:
            break;
        }

        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
