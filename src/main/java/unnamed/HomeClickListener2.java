/*
 * Closes the menu and returns to the main activity. CLEAR_TOP with SINGLE_TOP pops the activities
 * above an existing main instance and reuses it rather than creating another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.main;

final class HomeClickListener2 implements View.OnClickListener {

	private ActionListAdapter adapter;
	
	HomeClickListener2(ActionListAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		adapter.menuBar.toggleMenu();
		Intent i = new Intent(adapter.activity, main.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(i);
	}
}
