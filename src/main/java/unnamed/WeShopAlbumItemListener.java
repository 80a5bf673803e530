/*
 * Opens AlbumActivity when a gallery item on the detail page is tapped, passing isExtends as true
 * and every goods picture as a String array under piclist.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2414455.AlbumActivity;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class WeShopAlbumItemListener implements
		android.widget.AdapterView.OnItemClickListener {
	private WeShopDetailPageView view;

	public WeShopAlbumItemListener(WeShopDetailPageView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View itemView,
			int position, long id) {
		Intent intent = new Intent(WeShopDetailPageView
				.getActivity(this.view), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// Passing an empty array to toArray lets the list allocate a String array of its own size.
		intent.putExtra("piclist", WeShopDetailPageView.getDetail(this.view).goods.pictures.toArray(new String[0]));
		WeShopDetailPageView.getActivity(this.view).startActivity(intent);
	}
}
