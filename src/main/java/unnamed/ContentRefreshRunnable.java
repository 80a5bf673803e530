package unnamed;

/**
 * Shows the loading dialog while the reload that a page's link started runs; the load dismisses it.
 */
final class ContentRefreshRunnable implements Runnable {

    private final ContentWebViewClient client;

    ContentRefreshRunnable(ContentWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        // The load may end before this runs; the flag keeps the dialog from showing after it.
        if (client.contentView.loading) {
            client.contentView.progressDialog.show();
        }
    }
}
