package unnamed;

/**
 * Tells why a page of the article reader's web view did not load.
 */
final class ErrorPostRunnable implements Runnable {

    private final ContentWebViewClient client;
    private final String description;

    ErrorPostRunnable(ContentWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    @Override
    public void run() {
        // There is no ApiResult to pass, only the web view's own description.
        ActionLauncher.showError(client.contentView.context, description, null);
    }
}
