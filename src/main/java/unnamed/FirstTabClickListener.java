/*
 * Switches the detail page to its first tab, index 0, when the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class FirstTabClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	public FirstTabClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}
	public final void onClick(View v)
	{
		view.setTab(0);
	}
}
