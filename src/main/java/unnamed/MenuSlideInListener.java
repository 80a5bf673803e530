/*
 * Tracks the slide-in animation on the menu bar. The animating flag is set at start, and at the
 * end the bar is marked showing before the animating flag clears.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2414455.view.BaseMenuBar;

public final class MenuSlideInListener implements Animation.AnimationListener {

	private BaseMenuBar menuBar;
	
	public MenuSlideInListener(BaseMenuBar menuBar){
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
		BaseMenuBar.setShowing(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}

}
