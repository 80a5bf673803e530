/*
 * Posts the comment in the input box for the current shop, for use on a background thread. It
 * reads two ids from the action URL and drops the reply target when the reply prefix is gone from
 * the text. It then sends the comment and posts a success or failure task to the UI handler.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

public final class CommentSubmitTask
        implements Runnable {
    final WeShopCommentListView commentListView;

    public CommentSubmitTask(WeShopCommentListView paramWeShopCommentListView) {
        this.commentListView = paramWeShopCommentListView;
    }

    public final void run() {
        try {
            // The URL must hold at least three "&"-separated parts, and parts 1 and 2 must be
            // "key=number"; otherwise an exception is thrown and its message shown.
            String[] query = WeShopCommentListView.getActionItem(this.commentListView).actionParam.split("&");
            String shopIdPart = query[1];
            // For example, the URL "list?a=1&shop=42&no=7" gives shopId 42 and shopNo 7. Part 0 is
            // ignored.
            long shopId = Long.parseLong(shopIdPart.split("=")[1]);
            String shopNoPart = query[2];
            long shopNo = Long.parseLong(shopNoPart.split("=")[1]);
            // Drop the reply target once its prefix is no longer in the input
            if ((WeShopCommentListView.getReplyPrefix(this.commentListView) == null)
                    || (WeShopCommentListView.getCommentInput(this.commentListView).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(this.commentListView)) == -1)) {
                // Both reply ids are reset to zero, and those zeros are what postComment receives.
                WeShopCommentListView.setReplyCommentId(this.commentListView, 0L);
                WeShopCommentListView.setReplyUserId(this.commentListView, 0L);
            }
            PageDataHolder submitResult = DialogHelper.postComment(WeShopCommentListView.getActivity(this.commentListView), shopId, WeShopCommentListView.getCommentInput(this.commentListView).getText().toString(), WeShopCommentListView.getReplyCommentId(this.commentListView), WeShopCommentListView.getReplyUserId(this.commentListView), shopNo, "", "");
            // Both outcomes go through the UI handler, because the follow-up tasks touch views.
            if (submitResult.status.success)
                WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentSubmitSuccessTask(this, submitResult));
            else
                WeShopCommentListView.getUiHandler(this.commentListView).post(new CommentSubmitFailTask(this, submitResult));
        } catch (Exception localException) {
            localException.printStackTrace();
            // Any exception, from parsing or from the post, shows its message. No UI task is
            // posted in that case.
            WeShopCommentListView.showMessage(this.commentListView, WeShopCommentListView.getActivity(this.commentListView), localException.getMessage());
        }
    }
}
