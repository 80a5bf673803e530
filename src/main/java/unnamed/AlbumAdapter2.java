/*
 * Feeds the album view's photo list to a strip of thumbnails, and each cell removes its photo
 * through ImageRemoveListener when tapped. Cells are reused: the thumbnail ImageView is cached as
 * the view's tag, so later calls skip the inflate and lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopAlbumView;

public final class AlbumAdapter2 extends BaseAdapter {
	final WeShopAlbumView albumView;
	
	public AlbumAdapter2(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}
	
    @Override
    public final Object getItem(int position) {
        return WeShopAlbumView.getPhotos(albumView).get(position);
    }

    @Override
	public final int getCount() {
        // The last entry of the photo list is left out of the count, so a list of four entries
        // shows three cells.
        return WeShopAlbumView.getPhotos(albumView).size() - 1;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
	public final View getView(final int position, View view,
			final ViewGroup parent) {
    	PicEntry entry = WeShopAlbumView.getPhotos(albumView).get(position);
    	if (entry != null) {
    		ImageView image;
    		if (view != null && view.getTag() != null) {
    			image = (ImageView) view.getTag();
    		} else {
    			view = LayoutInflater.from(
    					WeShopAlbumView.getActivity(albumView)).inflate(
    					R.layout.album_strip_cell, null);
    			image = (ImageView) view
    					.findViewById(R.id.pic_thumb);
    			view.setTag(image);
    		}
    		// Only entries of type 1 load a thumbnail, keyed by their id as a string. Other types
    		// leave the image view untouched.
    		if (entry.type == 1) {
    			WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), entry.id + "", image, null, 0, 0, null, 5);
    		}
    		
    		view.setOnClickListener(new ImageRemoveListener(this, position));
    	}
            
        return view;
    }
}
