package unnamed;

import android.view.View;

/** A row of option type sixth; the option list lists no such row. */
final class SixthOptionClickListener implements View.OnClickListener {
    SixthOptionClickListener(OptionListAdapter parent) {
    }

    public void onClick(View view) {
    }
}
