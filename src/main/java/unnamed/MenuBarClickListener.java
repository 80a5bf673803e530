/*
 * Toggles the menu on each click by calling toggleMenu on the bar it was built with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {

	private BaseMenuBar menuBar;
	
	public MenuBarClickListener(BaseMenuBar menuBar){
		this.menuBar = menuBar;
	}
	
	@Override
	public final void onClick(View view) {
		menuBar.toggleMenu();
	}

}
