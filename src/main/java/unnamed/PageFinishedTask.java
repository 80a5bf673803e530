package unnamed;

/**
 * Shows the title of the page the embedded browser finished as the screen's title.
 */
final class PageFinishedTask implements Runnable {

    private final PageWebViewClient client;

    PageFinishedTask(PageWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        // This touches views, so it must run on the UI thread.
        client.webView.context.setHeaderTitle(client.webView.OrgTitle);
    }
}
