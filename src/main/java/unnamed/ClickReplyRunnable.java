/*
 * Deletes one comment on a worker thread and hands the outcome to the detail page's UI handler. A
 * failed result shows the server message; a success starts the row fade-out, which later removes
 * the comment from the list.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

final class ClickReplyRunnable implements Runnable
{
	final DeleteCommentClickListener clickHandler;

  ClickReplyRunnable(DeleteCommentClickListener handler)
  {
	  this.clickHandler = handler;
  }

  public final void run()
  {
    try
    {
    	ApiResult result = DialogHelper.deleteComment(WeShopDetailPageView.getActivity(this.clickHandler.adapter.pageView), this.clickHandler.item.commentId);
      if (!result.success)
      {
    	  WeShopDetailPageView.getHandler(this.clickHandler.adapter.pageView).post(new ShowFetchResultRunnable(this, result));
      }
      else
      {
    	  WeShopDetailPageView.getHandler(this.clickHandler.adapter.pageView).post(new FadeOutItemRunnable(this));
      }
    }
    catch (Exception e)
    {
    	// An exception is only logged, so no message reaches the user and the row stays.
    	e.printStackTrace();
    }
  }
}
