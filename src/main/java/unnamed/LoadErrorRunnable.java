package unnamed;

import cn.ralrotra.client2414455.R;

/**
 * A module list whose request failed shows the error as its only row.
 */
final class LoadErrorRunnable implements Runnable {

    private final LoadDataRunnable loader;
    private final Exception error;

    LoadErrorRunnable(LoadDataRunnable loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        DialogHelper.logError("CListFullView", "list not loaded", error);
        // Calls ShowListRunnable directly on this same thread, with no data and the retry message
        // as the only row.
        new ShowListRunnable(loader, null, loader.view.getContext().getString(R.string.error_connect_retry)).run();
    }
}
