package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopAlbumCoverView;
import cn.ralrotra.client2414455.view.WeShopAlbumView;

import java.util.List;

/**
 * The rows of the device's albums, each with its number of images; a tap shows its images in the
 * picker that holds the list.
 */
public final class AlbumAdapter extends BaseAdapter {

    private final WeShopAlbumCoverView coverView;
    private final List albums;
    private final BaseActivity activity;

    public AlbumAdapter(WeShopAlbumCoverView coverView, List albums, BaseActivity activity) {
        this.coverView = coverView;
        this.albums = albums;
        this.activity = activity;
    }

    public int getCount() {
        return albums.size();
    }

    public Object getItem(int position) {
        return albums.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a new one is made.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        final AlbumInfo album = (AlbumInfo) albums.get(position);
        row.setPadding(16, 16, 16, 16);
        // Index 0 of imageIds is the camera's cell, so it is left out of the count: an album with
        // 12 ids shows (11).
        row.setText(album.name + " (" + (album.imageIds.size() - 1) + ")");
        row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The cover list must sit directly inside the album view, or this cast fails.
                WeShopAlbumView.showAlbum((WeShopAlbumView) coverView.getParent(), album);
            }
        });
        return row;
    }
}
