/*
 * Touch listener on a ContentShowView's WebView. Unless the item's show mode is 1, any touch hides
 * the toolbar and shows the menu and back button. It records horizontal touch positions to decide
 * whether the sliding menu may take the gesture. It always returns false, so the WebView still
 * handles every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2414455.view.ContentShowView;

public final class WebViewTouchListener implements android.view.View.OnTouchListener {
    private ContentShowView view;
    private ActionItem item;

    public WebViewTouchListener(ContentShowView view, ActionItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (item.showMode != 1) {
            view.toolbar.setVisibility(View.GONE);
            view.menu.setVisibility(View.VISIBLE);
            view.goback.setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_DOWN:
                view.touchDownX = event.getX();
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) v.requestFocus();
                break;

            case MotionEvent.ACTION_MOVE:
                view.touchMoveX = event.getX();
                // The sliding menu may take the gesture only when the page is scrolled fully left
                // and the finger moves right. For example, down at 100 and a move to 150 gives 100
                // - 150 = -50, which is below 0, so the menu is enabled.
                if ((v.getScrollX() == 0) && (view.touchDownX - view.touchMoveX < 0.0f)) {
                    view.context.slidingMenu.setTouchable(true);
                    break;
                }
                view.context.slidingMenu.setTouchable(false);
                break;

        }
        return false;
    }
}
