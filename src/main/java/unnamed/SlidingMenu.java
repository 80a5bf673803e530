package unnamed;

import android.view.MotionEvent;

/**
 * The slide of BaseActivity's side menu by a swipe to the right, which the hosted view allows
 * while the swipe is not its own.
 */
public final class SlidingMenu {

    private boolean touchable;
    private float downX;

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /** Whether the event ends a swipe to the right, longer than the distance, that the menu may take. */
    public boolean swiped(MotionEvent event, int distance) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getAction() == MotionEvent.ACTION_UP && touchable && event.getX() - downX > distance;
    }
}
