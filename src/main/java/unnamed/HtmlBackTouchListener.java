/*
 * Touch handler for the HTML-mode back button, which can be dragged vertically as well as tapped.
 * Down stores the raw Y and clears the moved flag in the activity; moves past 5 pixels shift the
 * button and the bottom bar together and set moved. A release with no move goes back a page in the
 * web view, or asks to exit when there is no history.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2414455.HtmlModeActivity;
import cn.ralrotra.client2414455.R;

final class HtmlBackTouchListener implements android.view.View.OnTouchListener {
    final HtmlModeSetupTask owner;

    HtmlBackTouchListener(HtmlModeSetupTask owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
        case android.view.MotionEvent.ACTION_DOWN:
            HtmlModeActivity.setTouchY(owner.activity.activity, (int) (event.getRawY()));
            HtmlModeActivity.setPressed(owner.activity.activity, true);
            HtmlModeActivity.setMoved(owner.activity.activity, false);
            break;
        case android.view.MotionEvent.ACTION_UP:
            if (HtmlModeActivity.isMoved(owner.activity.activity)) {
                HtmlModeActivity.setPressed(owner.activity.activity, false);
            } else {
                if (owner.activity.activity.webView.canGoBack()) {
                    owner.activity.activity.webView.goBack();
                    // Only this path returns true, consuming the release after going back; every
                    // other case returns false and leaves the event to the view.
                    result = true;
                } else {
                    new AlertDialog.Builder(owner.activity.activity).setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_title)
                            .setMessage(R.string.exit_app_confirm).setPositiveButton(R.string.dialog_ok, new ExitDialogClickListener(this))
                            .setNegativeButton(R.string.dialog_cancel, new CancelClickListener(this)).show();
                }
            }
            break;
        case android.view.MotionEvent.ACTION_MOVE:
            int offsetY = (int) event.getRawY() - HtmlModeActivity.getTouchY(owner.activity.activity);

            int l = view.getLeft(), t = view.getTop() + offsetY, r = view.getRight(), b = view.getBottom() + offsetY;
            int dl = HtmlModeActivity.getBottomBar(owner.activity.activity).getLeft(), dr = HtmlModeActivity.getBottomBar(owner.activity.activity).getRight();

            // Small moves build up: with a stored Y of 400, raw Y 403 gives an offset of 3,
            // nothing moves and the stored Y stays 400, so a later raw Y of 407 moves by 7.
            if (HtmlModeActivity.isDraggable(owner.activity.activity) && (Math.abs(t - view.getTop()) > 5 || Math.abs(b - view.getBottom()) > 5)) {
                if (t < 0) {
                    t = 0;
                    b = 0 + view.getHeight();
                }

                // Height is kept while clamping: with a height of 80 and a screen height of 1000,
                // a bottom of 1030 becomes 1000 and the top 920.
                if (b > HtmlModeActivity.getScreenHeight(owner.activity.activity)) {
                    b = HtmlModeActivity.getScreenHeight(owner.activity.activity);
                    t = b - view.getHeight();
                }

                view.layout(l, t, r, b);

                HtmlModeActivity.getBottomBar(owner.activity.activity).layout(dl, t, dr, b);

                HtmlModeActivity.setTouchY(owner.activity.activity, (int) (event.getRawY()));
                HtmlModeActivity.setMoved(owner.activity.activity, true);
            }
            break;
        default:
            break;
        }
        return result;
    }
}
