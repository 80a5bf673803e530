package unnamed;

import android.view.View;

/** A row of option type seventh; the option list lists no such row. */
final class SeventhOptionClickListener implements View.OnClickListener {
    SeventhOptionClickListener(OptionListAdapter parent) {
    }

    /**
     * Tapping such a row does nothing.
     */
    public void onClick(View view) {
    }
}
