package cn.ralrotra.client2414455.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A gallery that can be stepped to the next or previous picture from any thread.
 */
public class MyGallery extends Gallery {

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void scrollNext() {
        step(1);
    }

    public final void scrollPrevious() {
        step(-1);
    }

    private void step(final int by) {
        // Posting runs the step on the UI thread, which lets callers on any thread use it.
        post(new Runnable() {
            public void run() {
                int position = getSelectedItemPosition() + by;
                // A step past the first or last picture is dropped; it does not wrap around.
                if (position >= 0 && position < getCount()) {
                    setSelection(position, true);
                }
            }
        });
    }
}
