/*
 * Marks the clicked entry as selected after clearing every flag, redraws the list into the view's
 * list layout, and then starts the query for that entry on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopLogisticView;

import java.util.List;

public final class LogisticSelectClickListener implements View.OnClickListener
{
	final ActionItem action;
	final WeShopLogisticView logisticView;
	private List<ActionItem> items;

	public LogisticSelectClickListener(WeShopLogisticView view, List<ActionItem> list, ActionItem action)
	{
		this.logisticView = view;
		this.items = list;
		this.action = action;
	}

	public final void onClick(View v)
	{
		// Clearing all flags first means no earlier selection survives the click.
		for (int i = 0; i < this.items.size(); i++)
			this.items.get(i).selected = false;
		this.action.selected = true;
		this.logisticView.showLogisticList(this.items, WeShopLogisticView.getListLayout(logisticView));

		new Thread(new LogisticQueryRunnable(this)).start();
	}
}
