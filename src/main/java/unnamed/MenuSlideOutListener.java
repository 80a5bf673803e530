/*
 * Tracks the slide-out animation on the menu bar. Animating is set at start, and at the end the
 * bar is marked hidden before animating clears.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2414455.view.BaseMenuBar;

public final class MenuSlideOutListener implements Animation.AnimationListener {

	private BaseMenuBar menuBar;
	
	public MenuSlideOutListener(BaseMenuBar menuBar){
		this.menuBar = menuBar;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setShowing(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}

}
