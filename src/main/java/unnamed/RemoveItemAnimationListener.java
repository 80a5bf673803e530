/*
 * Finishes a comment delete once the fade-out ends. It removes the item from the adapter's list
 * and refreshes the page's comment adapter. When no comments remain, it swaps the list for the
 * empty layout. The fade runnable also calls it directly when the row is off screen.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

final class RemoveItemAnimationListener implements Animation.AnimationListener
{
	private FadeOutItemRunnable parent;
	RemoveItemAnimationListener(FadeOutItemRunnable parent) {
		this.parent=parent;
		}

  public void onAnimationStart(Animation animation)
  {
  }

  public void onAnimationEnd(Animation animation)
  {
    // Removal is by the item object rather than the stored position, so earlier removals do not
    // shift the target.
    parent.parent.clickHandler.adapter.items.remove(parent.parent.clickHandler.item);
    WeShopDetailPageView.getCommentAdapter(parent.parent.clickHandler.adapter.pageView).notifyDataSetChanged();
    if (parent.parent.clickHandler.adapter.items.size() <= 0)
    {
    	WeShopDetailPageView.getCommentListView(parent.parent.clickHandler.adapter.pageView).setVisibility(View.GONE);
    	WeShopDetailPageView.getEmptyLayout(parent.parent.clickHandler.adapter.pageView).setVisibility(View.VISIBLE);
    	WeShopDetailPageView.getEmptyText(parent.parent.clickHandler.adapter.pageView).setText(R.string.nostring);
    }
  }

  public void onAnimationRepeat(Animation animation)
  {
  }
}
