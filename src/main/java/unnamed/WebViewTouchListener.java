package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2414455.view.ContentShowView;

/**
 * Touch handler for the content web view; it tracks horizontal drags to decide whether the sliding
 * layout may take the gesture.
 */
public final class WebViewTouchListener implements android.view.View.OnTouchListener {
    private ContentShowView view;
    private ActionItem item;

    public WebViewTouchListener(ContentShowView contentshowview, ActionItem actionitem) {
        view = contentshowview;
        item = actionitem;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Any touch outside mode 1 swaps the toolbar for the menu and back controls.
        if (item.showMode != 1) {
            view.toolbar.setVisibility(View.GONE);
            view.menu.setVisibility(View.VISIBLE);
            view.goback.setVisibility(View.VISIBLE);
        }
        final int i = paramMotionEvent.getAction();
        switch (i) {
            default:
                break;
            case MotionEvent.ACTION_DOWN:
                view.x1 = paramMotionEvent.getX();
                if (!paramView.hasFocus()) {
                    paramView.requestFocus();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (!paramView.hasFocus()) paramView.requestFocus();
                break;

            case MotionEvent.ACTION_MOVE:
                view.x2 = paramMotionEvent.getX();
                // A rightward drag while scrolled fully left passes control to the sliding layout;
                // any other drag keeps it in the page.
                if ((paramView.getScrollX() == 0) && (view.x1 - view.x2 < 0.0f)) {
                    view.context.slidingMenu.setTouchable(true);
                    break;
                }
                view.context.slidingMenu.setTouchable(false);
                break;

        }
        // Returning false lets the web view still handle every event itself.
        return false;
    }
}
