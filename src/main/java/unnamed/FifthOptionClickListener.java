package unnamed;

import android.view.View;

/** A row of option type fifth; the option list lists no such row. */
final class FifthOptionClickListener implements View.OnClickListener {
    FifthOptionClickListener(OptionListAdapter parent) {
    }

    /**
     * Does nothing.
     */
    public void onClick(View view) {
    }
}
