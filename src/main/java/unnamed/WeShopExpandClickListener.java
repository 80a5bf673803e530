/*
 * Toggles the detail page's expand view on tap and ignores taps while an animation runs. Unfolding
 * makes the view visible, turns the arrow to 180 degrees and animates the full height with step
 * 15. Folding turns the arrow to 360 degrees and animates with step -22, so fewer, larger steps
 * are used. Arrow rotation is set only from API 11, where setRotation exists.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class WeShopExpandClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public WeShopExpandClickListener(WeShopDetailPageView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onClick(final View clicked) {
		if (WeShopDetailPageView.isAnimating(this.view)) {
			return;
		}

		if (WeShopDetailPageView.isFolded(this.view).booleanValue()) {
			WeShopDetailPageView.getExpandView(this.view).setVisibility(View.VISIBLE);
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getArrowView(this.view).setRotation(180f);
			}

			new WeShopExpandAnimTask(this.view).execute(new Integer[] { Integer
					.valueOf(Math.abs(WeShopDetailPageView.getExpandView(this.view)
							.getHeight())), Integer.valueOf(15) });
		} else {
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getArrowView(this.view).setRotation(360f);
			}

			new WeShopExpandAnimTask(this.view).execute(new Integer[] { Integer
					.valueOf(Math.abs(WeShopDetailPageView.getExpandView(this.view)
							.getHeight())), Integer.valueOf(-22) });
		}
	}
}
