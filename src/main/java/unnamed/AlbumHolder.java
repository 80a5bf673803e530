package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2414455.view.WeShopAlbumView;

/**
 * The cells of the shown album: first the camera, then its images, the picked ones marked. A tap
 * picks an image, up to nine, or puts it back.
 */
public final class AlbumHolder extends BaseAdapter implements AdapterView.OnItemClickListener {

    final WeShopAlbumView albumView;

    public AlbumHolder(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    public int getCount() {
        // No album shown yet gives no cells; the count includes the camera's cell at 0.
        return WeShopAlbumView.getSelection(albumView) == null ? 0 : WeShopAlbumView.getSelection(albumView).imageIds.size();
    }

    public Object getItem(int position) {
        return WeShopAlbumView.getSelection(albumView).imageIds.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = new ImageView(WeShopAlbumView.getActivity(albumView));
        // Four cells fit the screen's width: on a 1080 px screen each is a 270 px square.
        int size = WeShopAlbumView.getActivity(albumView).screenWidth / 4;
        cell.setLayoutParams(new AdapterView.LayoutParams(size, size));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position == 0) {
            cell.setImageResource(cn.ralrotra.client2414455.R.drawable.album_camera);
            // The camera's cell handles its own tap; onItemClick ignores position 0.
            cell.setOnClickListener(new CameraCaptureListener(this));
        } else {
            WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView),
                    "" + getItem(position), cell, null, size, size, null, 5);
            // selected runs parallel to imageIds, so one position indexes both.
            boolean picked = (Boolean) WeShopAlbumView.getSelection(albumView).selected.get(position);
            cell.setBackgroundColor(picked ? 0xFFFF6600 : 0);
            // A picked image gets a 6 px orange frame, which is its background showing through the
            // padding.
            cell.setPadding(picked ? 6 : 0, picked ? 6 : 0, picked ? 6 : 0, picked ? 6 : 0);
        }
        return cell;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the camera, handled by its own listener.
        if (position == 0) {
            return;
        }
        // Unpicking drops this image's entries from the photos; picking goes through addPhoto,
        // which can refuse.
        AlbumInfo album = WeShopAlbumView.getSelection(albumView);
        int imageId = (Integer) album.imageIds.get(position);
        if ((Boolean) album.selected.get(position)) {
            album.selected.set(position, Boolean.FALSE);
            for (int i = WeShopAlbumView.getPhotos(albumView).size() - 2; i >= 0; i--) {
                if (WeShopAlbumView.getPhotos(albumView).get(i).id == imageId) {
                    WeShopAlbumView.getPhotos(albumView).remove(i);
                }
            }
        } else if (!WeShopAlbumView.addPhoto(albumView, imageId)) {
            return;
        } else {
            album.selected.set(position, Boolean.TRUE);
        }
        // The shown count follows every change.
        WeShopAlbumView.showCount(albumView);
    }
}
