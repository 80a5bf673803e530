/*
 * Click listener that remembers one index and, on every click, calls selectItem on the owning
 * BaseActivity with that index and true.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.BaseActivity;

public final class BaseActivityIndexClickListenerB implements View.OnClickListener {

	private BaseActivity activity;
	
	private int index;

	public BaseActivityIndexClickListenerB(BaseActivity owner,int index) {
		this.activity = owner;
		this.index = index;
	}

	public void onClick(View paramView) {
		this.activity.selectItem(this.index, true);
	}
}
