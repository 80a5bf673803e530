package unnamed;

/**
 * Tells why a page of the embedded browser did not load.
 */
final class ReceivedErrorTask implements Runnable {

    private final PageWebViewClient client;
    private final String description;

    ReceivedErrorTask(PageWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    @Override
    public void run() {
        // Shows the browser's own description, with no ApiResult behind it.
        ActionLauncher.showError(client.webView.context, description, null);
    }
}
