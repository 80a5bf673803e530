package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.LocalSettingsActivity;

/**
 * Shows settings activity.
 */
final class SettingsButtonListener implements android.view.View.OnClickListener {

    /** Parent holder. */
    private OptionListAdapter parent;

    /**
     * Constructor.
     * @param parent parent holder.
     */
    SettingsButtonListener(OptionListAdapter parent) {
        this.parent = parent;
    }

    /**
     * Called when a view has been clicked.
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Opens the local settings screen from the option list activity held by the adapter.
        Intent intent = new Intent(
                this.parent.activity,
                LocalSettingsActivity.class);
        this.parent.activity.startActivity(intent);
    }
}
