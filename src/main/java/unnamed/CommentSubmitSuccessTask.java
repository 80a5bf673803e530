/*
 * Runs on the UI handler after a comment is posted. It hides the keyboard, then empties and
 * unfocuses the input and restores its border.
 */
package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopCommentListView;

final class CommentSubmitSuccessTask
  implements Runnable
{
  private CommentSubmitTask parentTask;
  private PageDataHolder submitResult;

  CommentSubmitSuccessTask(CommentSubmitTask paramCommentSubmitTask, PageDataHolder paramSubmitResult)
  {
    this.parentTask = paramCommentSubmitTask;
    this.submitResult = paramSubmitResult;
  }

  public final void run()
  {
    WeShopCommentListView.getInputMethodManager(this.parentTask.commentListView).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.parentTask.commentListView).getWindowToken(), 0);
    WeShopCommentListView.getCommentInput(this.parentTask.commentListView).setText("");
    WeShopCommentListView.getCommentInput(this.parentTask.commentListView).setBackgroundResource(R.drawable.shape_white_border);
    WeShopCommentListView.getCommentInput(this.parentTask.commentListView).clearFocus();
    // Index 0 puts the new comment at the top. The adapter is notified afterwards so the list
    // shows it.
    WeShopCommentListView.getComments(this.parentTask.commentListView).add(0, this.submitResult.entry);
    WeShopCommentListView.getCommentAdapter(this.parentTask.commentListView).notifyDataSetChanged();
  }
}
