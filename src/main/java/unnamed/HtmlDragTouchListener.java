/*
 * Touch handler for the HTML-mode button that drags the top bar with it. Down stores the raw Y and
 * clears the moved flag in the activity; a move past 5 pixels shifts this button and the top bar
 * by the same vertical offset, clamped to the screen. A release with no move shows the restore bar
 * and hides the top and bottom bars, unless the restore bar is already visible.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2414455.HtmlModeActivity;

final class HtmlDragTouchListener implements android.view.View.OnTouchListener {
    private HtmlModeSetupTask owner;

    HtmlDragTouchListener(HtmlModeSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
        case android.view.MotionEvent.ACTION_DOWN:
            HtmlModeActivity.setTouchY(owner.activity.activity, (int) (event.getRawY()));
            HtmlModeActivity.setMoved(owner.activity.activity, false);
            HtmlModeActivity.setPressed(owner.activity.activity, true);
            break;
        case android.view.MotionEvent.ACTION_UP:
            if (!HtmlModeActivity.isMoved(owner.activity.activity)) {
                // With the restore bar already visible a tap changes nothing;
                // HtmlFocusTouchListener is what brings the bars back.
                if (HtmlModeActivity.getRestoreBar(owner.activity.activity).getVisibility() != View.VISIBLE) {
                    HtmlModeActivity.getRestoreBar(owner.activity.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getTopBar(owner.activity.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getBottomBar(owner.activity.activity).setVisibility(View.GONE);
                }
            }
            // The pressed flag is cleared on every release, dragged or not.
            HtmlModeActivity.setPressed(owner.activity.activity, false);
            break;
        case android.view.MotionEvent.ACTION_MOVE:
            int offsetY = (int) event.getRawY() - HtmlModeActivity.getTouchY(owner.activity.activity);

            // Each view keeps its own left and right; only the top and bottom, taken from this
            // button, are shared.
            int l = HtmlModeActivity.getTopBar(owner.activity.activity).getLeft(), t = view.getTop() + offsetY, r = HtmlModeActivity.getTopBar(owner.activity.activity).getRight(), b = view
                    .getBottom() + offsetY;
            int dl = view.getLeft(), dr = view.getRight();

            // With a press at raw Y 400, a move to 404 is below the threshold and leaves the
            // stored Y at 400, so a later 407 moves both views by 7.
            if (HtmlModeActivity.isDraggable(owner.activity.activity) && (Math.abs(t - view.getTop()) > 5 || Math.abs(b - view.getBottom()) > 5)) {
                if (t < 0) {
                    t = 0;
                    b = 0 + view.getHeight();
                }

                if (b > HtmlModeActivity.getScreenHeight(owner.activity.activity)) {
                    b = HtmlModeActivity.getScreenHeight(owner.activity.activity);
                    t = b - view.getHeight();
                }

                view.layout(dl, t, dr, b);

                HtmlModeActivity.getTopBar(owner.activity.activity).layout(l, t, r, b);

                // A drag is no tap: the release check then leaves the bars as they are.
                HtmlModeActivity.setTouchY(owner.activity.activity, (int) (event.getRawY()));
                HtmlModeActivity.setMoved(owner.activity.activity, true);
            }
            break;
        default:
            break;
        }
        // Takes the touch, so that the button, which takes no click, gets the moves and the release.
        return true;
    }
}
