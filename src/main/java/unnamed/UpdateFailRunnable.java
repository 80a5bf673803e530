package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.OptionListActivity;

/** No newer version: the server's word on it. */
final class UpdateFailRunnable implements Runnable {
    private final UpdateCheckRunnable parent;
    private final ApiResponse result;

    UpdateFailRunnable(UpdateCheckRunnable parent, ApiResponse result) {
        this.parent = parent;
        this.result = result;
    }

    /**
     * Shows the server's own status message, so the text comes from the reply and not from a
     * string resource.
     */
    public void run() {
        OptionListActivity.getProgressDialog(parent.parent.parent.activity).dismiss();
        Toast.makeText(parent.parent.parent.activity, result.status.message, Toast.LENGTH_SHORT).show();
    }
}
