package cn.ralrotra.client2414455.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollViewHandler;

/**
 * A scroll view that lets its content be pulled past either end and springs it back when let go.
 */
public class MyScrollViewTo extends ScrollView {

    private final ScrollViewHandler handler = new ScrollViewHandler(this);
    /** How far the content is pulled past the end; 0 when it sits in place. */
    private int currentY;
    private int scrollStep;
    private boolean scrolling;
    /**
     * Stays at -1 until the first touch down.
     */
    private float lastY = -1;

    public MyScrollViewTo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        if (content != null) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scrolling = false;
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved up.
                int dy = (int) (lastY - event.getY());
                lastY = event.getY();
                // True when the content is at the top and the finger pulls down.
                boolean atTop = getScrollY() == 0 && dy < 0;
                // True when the content is at the bottom and the finger pulls up.
                boolean atBottom = getScrollY() + getHeight() >= content.getHeight() && dy > 0;
                // Once pulled, the content keeps following the finger either way until currentY
                // returns to 0.
                if (atTop || atBottom || currentY != 0) {
                    // The content moves half the finger's travel: a 40 px move pulls it 20.
                    currentY += dy / 2;
                    // Moves the child, not this view's own scroll, so getScrollY does not change
                    // during a pull.
                    content.scrollTo(0, currentY);
                    return true;
                }
                break;
            default:
                if (currentY != 0) {
                    // Back in ten steps, one every 5 ms.
                    scrollStep = -currentY / 10 == 0 ? -Integer.signum(currentY) : -currentY / 10;
                    scrolling = true;
                    handler.sendEmptyMessage(0);
                }
                break;
            }
        }
        // Everything except a pull also goes to ScrollView for its normal scrolling.
        return super.onTouchEvent(event);
    }

    public static int getCurrentY(MyScrollViewTo view) {
        return view.currentY;
    }

    public static void setCurrentY(MyScrollViewTo view, int y) {
        view.currentY = y;
    }

    public static boolean isScrolling(MyScrollViewTo view) {
        return view.scrolling;
    }

    public static int getScrollStep(MyScrollViewTo view) {
        return view.scrollStep;
    }

    public static void applyScrollStep(MyScrollViewTo view, int step) {
        view.currentY += step;
    }

    public static View getScrollTarget(MyScrollViewTo view) {
        return view.getChildAt(0);
    }
}
