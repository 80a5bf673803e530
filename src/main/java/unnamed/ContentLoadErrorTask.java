package unnamed;

import cn.ralrotra.client2414455.R;

/**
 * Tells that the article did not load, when its request failed.
 */
final class ContentLoadErrorTask implements Runnable {

    private final LoadContentTask task;

    /**
     * The exception is not kept, so every failure shows the same retry message.
     */
    ContentLoadErrorTask(LoadContentTask task, Exception exception) {
        this.task = task;
    }

    @Override
    public void run() {
        ActionLauncher.showError(task.contentView.context, task.contentView.context.getString(R.string.error_connect_retry), null);
    }
}
