package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2414455.R;

/** Lights the option row while it is pressed; the tap itself goes on to the row's click listener. */
final class OptionTouchListener implements View.OnTouchListener {
    private final OptionListAdapter adapter;

    OptionTouchListener(OptionListAdapter adapter, int position) {
        this.adapter = adapter;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // Any action other than DOWN, MOVE included, sets colour 0, which is transparent.
        view.setBackgroundColor(event.getAction() == MotionEvent.ACTION_DOWN
                ? adapter.activity.getResources().getColor(R.color.option_pressed) : 0);
        // False leaves the event unconsumed, so the row's click listener still fires.
        return false;
    }
}
