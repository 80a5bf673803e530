/*
 * Asks the server for update information and passes the result to the activity's handler. A
 * success status builds a three-line message from resource labels, the version and the size, and
 * posts it with the response's url to ShowUpdateDialogRunnable. A failed status posts
 * UpdateFailRunnable with the whole response, and an exception posts UpdateErrorRunnable with the
 * exception.
 */
package unnamed;

import cn.ralrotra.client2414455.OptionListActivity;
import cn.ralrotra.client2414455.R;

/**
 * Work of update checking.
 */
final class UpdateCheckRunnable implements Runnable {

    /** Parent holder. */
    final OptionListHolder parent;

    /**
     * Constructor.
     * @param parent parent holder.
     */
    UpdateCheckRunnable(OptionListHolder parent) {
        this.parent = parent;
    }

    /**
     * Executes the work.
     */
    @Override
    public void run() {
        try {
            OptionListActivity activity = this.parent.parent.activity;
            String url = ServerConfig.getBaseUrl(activity, "");
            url += "/utility/Update." + ServerConfig.pageExtension + "?"
                    + ServerConfig.getCommonParams(activity);
            // Unlike the other requests here, the last request flag is true.
            ApiResponse result = new ApiResponse(
                    HttpClient.request(activity, url, 0, true, true));
            if (result.status.success) {
                // Each line pairs a label with its value through a full-width colon, e.g. the
                // version label, "：", then result.version; the first line joins two labels.
                final String message = this.parent.parent.activity.getString(
                                R.string.new_version_found)
                        + "："
                        + this.parent.parent.activity.getString(R.string.check_new)
                        + "\n"
                        + this.parent.parent.activity.getString(R.string.new_version)
                        + "："
                        + result.version
                        + "\n"
                        + this.parent.parent.activity.getString(R.string.file_size)
                        + "："
                        + result.size;
                this.parent.parent.activity.handler.post(
                        new ShowUpdateDialogRunnable(this, message, result.url));
            } else {
                this.parent.parent.activity.handler.post(
                        new UpdateFailRunnable(this, result));
            }
        } catch (Exception e) {
            this.parent.parent.activity.handler.post(
                    new UpdateErrorRunnable(this, e));
        }
    }

}
