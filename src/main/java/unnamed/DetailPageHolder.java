package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

/**
 * Posts a comment on the product; the new comment goes to the top of the preview, a failure shows
 * the server's message. A text that still starts with the reply prefix answers that comment.
 */
final class DetailPageHolder implements Runnable {

    final CommentSendClickListener parent;
    private final String text;

    DetailPageHolder(CommentSendClickListener parent, String text) {
        this.parent = parent;
        this.text = text;
    }

    public void run() {
        WeShopDetailPageView view = parent.view;
        // This is a reply only while the text still starts with the prefix. If the prefix was
        // erased, both reply ids go as 0.
        boolean reply = WeShopDetailPageView.getReplyPrefix(view) != null && text.startsWith(WeShopDetailPageView.getReplyPrefix(view));
        try {
            // Shop id 0 and empty picture ids and order params make this a plain comment on the
            // product.
            PageDataHolder result = DialogHelper.postComment(WeShopDetailPageView.getActivity(view),
                    WeShopDetailPageView.getItemId(view), text, reply ? WeShopDetailPageView.getReplyCommentId(view) : 0,
                    reply ? WeShopDetailPageView.getReplyUserId(view) : 0, 0, "", "");
            // This runs on a worker thread, so the result goes through the view's handler to reach
            // the UI.
            WeShopDetailPageView.getHandler(view).post(result.status.success ? new SearchHistoryUpdater(this, result)
                    : new PageLoadRunnable(this, result));
        } catch (Exception e) {
            DialogHelper.logError("DetailPageHolder", "not posted", e);
            WeShopDetailPageView.showMessage(view, WeShopDetailPageView.getActivity(view),
                    WeShopDetailPageView.getActivity(view).getString(R.string.error_connect_retry));
        }
    }
}
