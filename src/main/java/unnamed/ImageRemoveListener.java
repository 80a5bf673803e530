/*
 * Removes one photo from the album when its strip cell is tapped, then refreshes the selection,
 * the count label and the grid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopAlbumView;

final class ImageRemoveListener implements View.OnClickListener {
	private AlbumAdapter2 adapter;
	private int position;

	ImageRemoveListener(AlbumAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// For a type 1 entry, each selection slot whose image id equals the entry's id as text is
		// unselected. The photo adapter is then told to redraw.
		if (WeShopAlbumView.getPhotos(adapter.albumView).get(position).type == 1) {
			for (int i = 0; i < WeShopAlbumView.getSelection(adapter.albumView).imageIds.size(); i++) {
				if ((new StringBuilder())
						.append(WeShopAlbumView.getSelection(adapter.albumView).imageIds.get(i))
						.toString().equals(
								String.valueOf(WeShopAlbumView.getPhotos(adapter.albumView).get(position).id))) {
					WeShopAlbumView.getSelection(adapter.albumView).selected.set(i, Boolean.valueOf(false));
				}
			}
			WeShopAlbumView.getPhotoAdapter(adapter.albumView).notifyDataSetChanged();
		}
		WeShopAlbumView.getPhotos(adapter.albumView).remove(position);
		// Count and label use the adapter count after removal, which is one less than the list
		// size. With four entries left, the label reads 3/9.
		WeShopAlbumView.setSelectedCount(adapter.albumView, adapter.getCount());
		WeShopAlbumView.getCountLabel(adapter.albumView).setText((new StringBuilder())
				.append(adapter.getCount()).append("/9").toString());
		WeShopAlbumView.getGridAdapter(adapter.albumView).notifyDataSetChanged();
	}
}
