package unnamed;

import android.view.View;

/**
 * Deletes the user's own comment from the comment list, off the UI thread.
 */
final class CommentRemoveClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    final CommentItem comment;
    final int position;

    CommentRemoveClickListener(CommentAdapter adapter, CommentItem comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    public void onClick(View view) {
        // The request must stay off the UI thread, so each click starts a thread of its own.
        new Thread(new CommentRemoveTask(this)).start();
    }
}
