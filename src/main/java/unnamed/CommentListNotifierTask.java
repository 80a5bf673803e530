package unnamed;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

/**
 * Runnable that triggers a refresh of the comment list view's comments when it is run on a handler
 * or thread.
 */
public final class CommentListNotifierTask
  implements Runnable
{
  private WeShopCommentListView commentListView;

  public CommentListNotifierTask(WeShopCommentListView paramWeShopCommentListView)
  {
    this.commentListView = paramWeShopCommentListView;
  }

  public final void run()
  {
    WeShopCommentListView.refreshCommentList(this.commentListView);
  }
}
