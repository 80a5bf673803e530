/*
 * Touch listener that calls handleTouch on the owning BaseActivity for every touch event and
 * returns false, so the event is not consumed and the view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2414455.BaseActivity;

public final class BaseActivityTouchListener implements View.OnTouchListener {

	private BaseActivity activity;

	public BaseActivityTouchListener(BaseActivity owner) {
		this.activity = owner;
	}
	
	public boolean onTouch(View arg0, MotionEvent arg1) {
		this.activity.handleTouch();
		return false;
	}
}
