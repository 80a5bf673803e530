/*
 * Applies a freshly loaded detail result to the detail view's list, after WeiboDetailLoader posts
 * it. Load mode 1 appends the new comment items to the comment adapter and mode 2 appends the
 * forward items to the forward adapter; any other mode changes no list. In either list the last
 * row is removed, the new items are added, and a load-more row is appended only when the result
 * has a next link, which also advances that list's page. The progress dialog is dismissed on every
 * path.
 */
package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeiboDetailPageView;

final class ListUpdateRunnable implements Runnable {
  ListUpdateRunnable(WeiboDetailLoader holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    switch (WeiboDetailPageView.getLoadMode(holder.view)) {
    case 1:
      if (WeiboDetailPageView.getDetailResult(holder.view).detail.comments.items.size() > 0) {
        try {
          // The adapter's last row is dropped before appending; a load-more row added here on an
          // earlier pass sits at that position.
          WeiboDetailPageView.getCommentAdapter(holder.view).items
              .remove(WeiboDetailPageView.getCommentAdapter(holder.view).getCount() - 1);
          
          for (CommentItem item : WeiboDetailPageView.getDetailResult(holder.view).detail.comments.items) {
            WeiboDetailPageView.getCommentAdapter(holder.view).items.add(item);
          }

          // 有没载完的评论
          if (null != WeiboDetailPageView.getDetailResult(holder.view).detail.comments.next) {
            WeiboDetailPageView.getCommentAdapter(holder.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(
                holder.view).getString(R.string.load_more)));
            // The next page is one past the result's page index, so index 2 makes the comment page
            // 3.
            WeiboDetailPageView
                .setCommentPage(holder.view, WeiboDetailPageView.getDetailResult(holder.view).page.index + 1);
          }

          WeiboDetailPageView.getCommentAdapter(holder.view).notifyDataSetChanged();
          // The list's height is recomputed from its children after the data change, so it matches
          // the added rows.
          holder.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(holder.view));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      break;
    case 2:
      if (WeiboDetailPageView.getDetailResult(holder.view).detail.forwards.items.size() > 0) {
        try {
          WeiboDetailPageView.getForwardAdapter(holder.view).items
              .remove(WeiboDetailPageView.getForwardAdapter(holder.view).getCount() - 1);
          
          for (CommentItem item : WeiboDetailPageView.getDetailResult(holder.view).detail.forwards.items) {
            WeiboDetailPageView.getForwardAdapter(holder.view).items.add(item);
          }

          // 有没载完的评论
          if (null != WeiboDetailPageView.getDetailResult(holder.view).detail.forwards.next) {
            WeiboDetailPageView.getForwardAdapter(holder.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(
                holder.view).getString(R.string.load_more)));
            WeiboDetailPageView.setForwardPage(holder.view, WeiboDetailPageView.getDetailResult(
                holder.view).page.index + 1);
          }

          WeiboDetailPageView.getForwardAdapter(holder.view).notifyDataSetChanged();
          holder.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(holder.view));
        } catch (Exception e) {
          // Any failure while updating the list is only printed, and the dialog below is still
          // dismissed.
          e.printStackTrace();
        }
      }

      break;
    default:
      break;
    }
    WeiboDetailPageView.getProgressDialog(holder.view).dismiss();
  }

  private WeiboDetailLoader holder;
}
