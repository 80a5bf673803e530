/*
 * Opens the album screen for the product bound by a DetailBindTask. The intent carries the page's
 * picture list and an isExtends flag, and it is started from the page's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.AlbumActivity;
import cn.ralrotra.client2414455.view.CommodityDetailPageView;

final class AlbumOpenListener implements android.view.View.OnClickListener
{
	private DetailBindTask binder;

	AlbumOpenListener(DetailBindTask detailbindtask)
	{
        binder = detailbindtask;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(CommodityDetailPageView.getActivity(binder.pageView), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", CommodityDetailPageView.getPictures(binder.pageView));
		CommodityDetailPageView.getActivity(binder.pageView).startActivity(intent);
	}
}
