/*
 * Sends the logout request and hands the outcome to the activity's handler. Only the "StatusInfo"
 * part of the reply is read; a success status posts LogoutSuccessRunnable, while a failed status
 * or any exception posts LogoutFailRunnable, so both paths close the progress dialog that was
 * shown before this ran.
 */
package unnamed;

import cn.ralrotra.client2414455.OptionListActivity;

/**
 * Work of log out.
 */
final class LogoutRunnable implements Runnable {

    /** Parent holder. */
    final LogoutDialogListener parent;

    /**
     * Constructor.
     * @param parent parent holder
     */
    LogoutRunnable(LogoutDialogListener parent) {
        this.parent = parent;
    }

    /**
     * Executes the work.
     */
    @Override
    public void run() {
        try {
            // The activity is three parent links away: LogoutDialogListener, then its holder, then
            // that holder's parent.
            OptionListActivity activity =
                this.parent.parent.parent.activity;
            String url = ServerConfig.getBaseUrl(activity, "");
            url += "/weshop/login/WsUserLogout."
                    + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(activity);
            ApiResult response = new ApiResult(
                    HttpClient.request(
                            activity,
                            url,
                            0,
                            true,
                            false).getJsonValue("StatusInfo"));
            if (response.success) {
                this.parent.parent.parent.activity.handler.post(new LogoutSuccessRunnable(this));
            } else {
                this.parent.parent.parent.activity.handler.post(new LogoutFailRunnable(this));
            }
        } catch (Exception e) {
            this.parent.parent.parent.activity.handler.post(new LogoutFailRunnable(this));
            e.printStackTrace();
        }
    }

}
