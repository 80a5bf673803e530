/*
 * Shows the server's status message after a comment post fails. It runs on the UI handler with the
 * result the submit task got.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

final class CommentSubmitFailTask implements Runnable {
    private CommentSubmitTask parentTask;
    private PageDataHolder submitResult;

    CommentSubmitFailTask(CommentSubmitTask task, PageDataHolder result) {
        this.parentTask = task;
        this.submitResult = result;
    }

    public final void run() {
        WeShopCommentListView.showMessage(this.parentTask.commentListView, WeShopCommentListView.getActivity(this.parentTask.commentListView), this.submitResult.status.message);
    }
}
