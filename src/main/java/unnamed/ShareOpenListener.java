/*
 * Opens the share screen for the current detail page. The intent carries the page's action item,
 * the main title, and the first picture URL or an empty string when there are no pictures.
 * DetailBindTask registers it only when main info exists.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.ShareActivity;
import cn.ralrotra.client2414455.view.CommodityDetailPageView;

final class ShareOpenListener implements android.view.View.OnClickListener
{
	private DetailBindTask binder;

	ShareOpenListener(DetailBindTask detailbindtask)
	{
        binder = detailbindtask;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(CommodityDetailPageView.getActivity(binder.pageView), ShareActivity.class);
		intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(binder.pageView));
		intent.putExtra("Title", binder.data.mainInfo.title);
		intent.putExtra("ImageURL", binder.data.mainInfo.pictures.length > 0 ? binder.data.mainInfo.pictures[0] : "");
		CommodityDetailPageView.getActivity(binder.pageView).startActivity(intent);
	}
}
