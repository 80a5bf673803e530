package unnamed;

import android.view.View;

/**
 * Deletes the user's own comment from the detail page's preview, off the UI thread.
 */
final class DeleteCommentClickListener implements View.OnClickListener {

    final DetailItemAdapter adapter;
    final CommentItem item;
    final int position;

    DeleteCommentClickListener(DetailItemAdapter adapter, CommentItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public void onClick(View view) {
        // One thread per click. Item and position tell the task which comment and which row.
        new Thread(new ClickReplyRunnable(this)).start();
    }
}
