package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Remembers which goods row's quantity is being typed, so it keeps the focus when the list binds again. */
final class QuantityInputTouchListener implements View.OnTouchListener {

    private final OrderCartAdapter adapter;
    private final int position;

    QuantityInputTouchListener(OrderCartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the lift of the finger records the row.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adapter.focusedPosition = position;
        }
        // Returning false lets the field still take the touch, so it gets focus and the cursor.
        return false;
    }
}
