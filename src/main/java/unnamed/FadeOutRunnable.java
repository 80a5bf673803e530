/*
 * Fades the HTML-mode activity's hint view from full opacity to none over 1000 ms, setting it to
 * GONE in the same step that starts the animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2414455.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
    private HtmlModeActivity activity;

    public FadeOutRunnable(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        HtmlModeActivity.getHintView(activity).startAnimation(alphaAnimation);
        HtmlModeActivity.getHintView(activity).setVisibility(View.GONE);
    }
}
