package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

/**
 * Posts the text of the detail page's comment box, off the UI thread.
 */
public final class CommentSendClickListener implements View.OnClickListener {

    final WeShopDetailPageView view;

    public CommentSendClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public void onClick(View clicked) {
        // Blank or whitespace-only input sends nothing. The text sent is untrimmed, so the
        // reply-prefix test sees it whole.
        if (WeShopDetailPageView.getCommentInput(view).getText().toString().trim().length() > 0) {
            new Thread(new DetailPageHolder(this, WeShopDetailPageView.getCommentInput(view).getText().toString())).start();
        }
    }
}
