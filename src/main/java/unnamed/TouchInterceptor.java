package unnamed;

import android.view.MotionEvent;

/**
 * Told of a touch before the screen handles it.
 */
public interface TouchInterceptor {

    /**
     * Returns nothing, so it cannot stop the screen from handling the touch.
     */
    void onInterceptTouch(MotionEvent event);
}
