/*
 * Launches the primary action that DetailBindTask stored on the page. The action is read at click
 * time, so any later stored value is used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.CommodityDetailPageView;

final class PrimaryActionClickListener implements android.view.View.OnClickListener
{
	private DetailBindTask binder;

	PrimaryActionClickListener(DetailBindTask detailbindtask)
	{
        binder = detailbindtask;
	}

	@Override
	public final void onClick(View view)
	{
		ActionLauncher.launch(binder.activity, CommodityDetailPageView.getPrimaryAction(binder.pageView), null);
	}
}
