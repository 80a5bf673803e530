package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.OptionListActivity;

/** The check-for-update row. */
final class OptionListHolder implements View.OnClickListener {
    final OptionListAdapter parent;

    OptionListHolder(OptionListAdapter parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        OptionListActivity.getProgressDialog(parent.activity).show();
        // The update check runs off the UI thread; the progress dialog is shown first so it covers
        // the wait.
        new Thread(new UpdateCheckRunnable(this)).start();
    }
}
