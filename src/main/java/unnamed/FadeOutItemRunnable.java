/*
 * Runs on the UI thread after a successful delete and fades the deleted comment's row from opaque
 * to transparent over 500 ms. The animation listener then removes the item from the list.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

final class FadeOutItemRunnable implements Runnable
{
	final ClickReplyRunnable parent;
	FadeOutItemRunnable(ClickReplyRunnable parent) {
		this.parent=parent;
		}

  public void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(500L);
    animation.setAnimationListener(new RemoveItemAnimationListener(this));
    // ListView children cover only the visible rows, so the adapter position is offset by the
    // first visible one: position 7 with 5 first visible gives child 2.
    View row = WeShopDetailPageView.getCommentListView(parent.clickHandler.adapter.pageView).getChildAt(parent.clickHandler.position - WeShopDetailPageView.getCommentListView(parent.clickHandler.adapter.pageView).getFirstVisiblePosition());
    // A row scrolled off screen has no view to fade, so the comment is removed at once.
    if (row != null)
      row.startAnimation(animation);
    else
      new RemoveItemAnimationListener(this).onAnimationEnd(animation);
  }
}
