/*
 * Opens the menu through the menu bar's activity for the adapter's menu row, and does nothing when
 * the bar has no activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.BaseMenuBar;

final class MenuItemClickListener implements View.OnClickListener {

	private ActionListAdapter adapter;
	
	MenuItemClickListener(ActionListAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View view) {
		if (BaseMenuBar.getActivity(adapter.menuBar) != null) {
			BaseMenuBar.getActivity(adapter.menuBar).openMenu();
		}
	}



}
