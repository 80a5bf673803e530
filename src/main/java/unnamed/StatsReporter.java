package unnamed;

import cn.ralrotra.client2414455.BaseActivity;

/**
 * Tells the server, in the background, that the screen's page was visited.
 */
public final class StatsReporter {

    public StatsReporter(final BaseActivity activity) {
        final ActionItem item = BaseActivity.getActionItem(activity);
        // Building the reporter fires the request on its own thread; a failure is only logged and
        // never retried.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The query reads "?ZID=<zid>&ActionID=<actionId>&LoginStr=<session>".
                    HttpHelper.request(activity, ServerConfig.getBaseUrl(activity, "") + "/utility/Stat."
                            + ServerConfig.pageExtension + "?ZID=" + item.zid + "&ActionID=" + item.actionId
                            + ServerConfig.getCommonParams(activity), 0, false, false);
                } catch (Exception e) {
                    DialogHelper.logError("StatsReporter", "visit not counted", e);
                }
            }
        }).start();
    }
}
