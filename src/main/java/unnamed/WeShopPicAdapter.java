/*
 * Adapter for a grid of pictures on the detail page; each picture is a square ImageView one eighth
 * of the screen width wide. getView creates a new ImageView on every call instead of reusing
 * convertView, loads the picture at that size through the activity's image loader, and attaches a
 * WeShopPicClickListener for the picture. Items are cast to PicItem.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class WeShopPicAdapter extends BaseAdapter {
	final WeShopDetailPageView view;
	private ArrayList pics;


	public WeShopPicAdapter(final WeShopDetailPageView view, final ArrayList pics) {
		super();

		this.view = view;
		this.pics = pics;
	}

	@Override
	public final int getCount() {
		return this.pics.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.pics.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		PicItem pic = (PicItem) this.pics.get(position);
		// For a null item, the incoming convertView is returned unchanged, and it may be null.
		if (pic != null) {
			ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.view));
			// On a screen 720 pixels wide, each cell is 90 by 90.
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					WeShopDetailPageView.getActivity(this.view).screenWidth / 8, WeShopDetailPageView
							.getActivity(this.view).screenWidth / 8));
			WeShopDetailPageView
					.getActivity(this.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.view),
							pic.imageUrl, imageView, null, WeShopDetailPageView
									.getActivity(this.view).screenWidth / 8,
							WeShopDetailPageView.getActivity(this.view).screenWidth / 8, null, 0);
			imageView.setOnClickListener(new WeShopPicClickListener(this, pic));
			convertView = imageView;
		}

		return convertView;
	}
}
