package unnamed;

import cn.ralrotra.client2414455.HtmlModeActivity;

/**
 * The HTML page that its toolbar and web view belong to; run on the page's handler, it sets them
 * up and loads the page.
 */
public final class HtmlModeHolder implements Runnable {

    final HtmlModeActivity activity;

    public HtmlModeHolder(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // A fresh setup task is made on every run, so a second run sets everything up again.
        new HtmlModeSetupTask(this).run();
    }
}
