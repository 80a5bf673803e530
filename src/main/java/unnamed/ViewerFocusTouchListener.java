/*
 * On any touch shows the image viewer's controls, and on down or up gives the view focus if it
 * lacks it; returning false leaves the event to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2414455.ImageViewerActivity;

public final class ViewerFocusTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerFocusTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.controller.showControls();

        switch (event.getAction()) {
        case android.view.MotionEvent.ACTION_DOWN:
        case android.view.MotionEvent.ACTION_UP:
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        default:
            break;
        }

        return false;
    }
}
