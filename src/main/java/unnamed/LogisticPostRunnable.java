package unnamed;

/**
 * Shows a queried parcel's tracking on the UI thread, or why it didn't come.
 */
final class LogisticPostRunnable implements Runnable {

    private final LogisticQueryRunnable query;
    private final LogisticResult result;

    LogisticPostRunnable(LogisticQueryRunnable query, LogisticResult result) {
        this.query = query;
        this.result = result;
    }

    public final void run() {
        // The result goes to the view as is; the view decides what a failed status shows.
        query.parent.logisticView.showLogistic(result);
    }
}
