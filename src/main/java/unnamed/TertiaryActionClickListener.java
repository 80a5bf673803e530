/*
 * Launches the tertiary action that DetailBindTask stored on the page. The action is read at click
 * time, so any later stored value is used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.CommodityDetailPageView;

final class TertiaryActionClickListener implements android.view.View.OnClickListener
{
	private DetailBindTask binder;

	TertiaryActionClickListener(DetailBindTask detailbindtask)
	{
        this.binder = detailbindtask;
	}

	@Override
	public final void onClick(View view)
	{
		ActionLauncher.launch(binder.activity, CommodityDetailPageView.getTertiaryAction(binder.pageView), null);
	}
}
