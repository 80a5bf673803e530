package unnamed;

import cn.ralrotra.client2414455.view.WeShopMessageHistroyListView;

/** Loads the history again and shows it on the view's thread; a failure is only logged. */
final class HistoryLoadRunnable implements Runnable {
    private final HistoryLoader loader;

    HistoryLoadRunnable(HistoryLoader loader) {
        this.loader = loader;
    }

    public void run() {
        try {
            final WeShopMessageHistroyListView view = loader.listView;
            final MessageHistory history = DialogHelper.loadMessages(view.getContext(), WeShopMessageHistroyListView.getQuery(view));
            // A reply whose status is not a success is dropped without a message, and the view
            // keeps what it shows.
            if (history.status.success) {
                // showHistory runs on the view's thread, since this runs off it.
                view.post(new Runnable() {
                    public void run() {
                        view.showHistory(history);
                    }
                });
            }
        } catch (Exception e) {
            DialogHelper.logError("HistoryLoadRunnable", "not loaded", e);
        }
    }
}
