/*
 * Opens the first item of an action group through ActionView.openAction, passing the view's
 * activity and its form param on each button click. The group must hold at least one item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.ActionView;

public final class ActionButtonClickListener implements View.OnClickListener {

	private ActionView actionView;
	private ActionItemGroup itemList;
	
	public ActionButtonClickListener(ActionView actionView, ActionItemGroup itemList){
		this.actionView = actionView;
		this.itemList = itemList;
	}
	
	@Override
	public final void onClick(View view) {
		ActionView.openAction(actionView, ActionView.getActivity(actionView), (ActionItem) itemList.items.get(0), ActionView.getForm(actionView).param);
	}

}
