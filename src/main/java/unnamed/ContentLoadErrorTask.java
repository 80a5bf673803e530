package unnamed;

/**
 * Tells that the article did not load, when its request failed.
 */
final class ContentLoadErrorTask implements Runnable {

    private final LoadContentTask task;

    ContentLoadErrorTask(LoadContentTask task, Exception exception) {
        this.task = task;
    }

    @Override
    public void run() {
        ActionLauncher.showError(task.contentView.context, task.contentView.context.getString(2131165199), null);
    }
}
