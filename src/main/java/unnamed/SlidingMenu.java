package unnamed;

import android.view.MotionEvent;

/**
 * The slide of BaseActivity's side menu by a swipe to the right, which the hosted view allows
 * while the swipe is not its own.
 */
public final class SlidingMenu {

    private boolean touchable;
    /**
     * Null from a down until the first move, then fixed from touchable until the next down.
     */
    private Boolean allowed;
    private float downX;

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /**
     * Whether the event ends a swipe to the right, longer than the distance, that the menu may
     * take: the hosted view lets it go, or keeps it, as the swipe begins (by its first move).
     */
    public boolean swiped(MotionEvent event, int distance) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            allowed = null;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && allowed == null) {
            allowed = touchable;
        }
        // A down at x 10 and an up at x 130, with distance 100, passes (120 > 100). With no move
        // in between, allowed stays null and the swipe fails.
        return event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(allowed) && event.getX() - downX > distance;
    }
}
