/*
 * Lists the device's image albums in a ListView. init finds the list, fills it with an
 * AlbumAdapter built from loadAlbums, and hides the activity's action view. loadAlbums queries
 * MediaStore for the bucket names of JPEG, BMP, PNG and GIF images. For each bucket, a second
 * query collects the ids of its thumbnailed images and builds an AlbumInfo whose id list and
 * selection list match slot for slot.
 */
package cn.ralrotra.client2414455.view;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumAdapter;
import unnamed.AlbumInfo;

public class WeShopAlbumCoverView extends LinearLayout
{
  private BaseActivity activity;
  private ArrayList albums;
  private ListView listView;

  public WeShopAlbumCoverView(Context context)
  {
    super(context);
    inflate(context, R.layout.weshop_album_cover, this);
  }

  public final void init(BaseActivity baseActivity, ArrayList albums)
  {
    this.activity = baseActivity;
    // The passed list is kept only for getAlbums; the rows shown come from loadAlbums.
    this.albums = albums;
    this.listView = ((ListView)findViewById(R.id.cropAlbumListe));

    this.listView.setAdapter(new AlbumAdapter(this, loadAlbums(this.activity), this.activity));
    // The action view stays in the layout but cannot be seen.
    this.activity.actionView.setVisibility(INVISIBLE);
  }

  public static List loadAlbums(BaseActivity activity)
  {
    ArrayList albumList = new ArrayList();
    Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    ContentResolver resolver = activity.getContentResolver();
    String projection[] = new String[1];
    // The distinct keyword inside the projection column asks the provider for each bucket name
    // just once.
    projection[0] = "distinct bucket_display_name";
    String[] selectionArgs = new String[4];
    selectionArgs[0] = "image/jpeg";
    selectionArgs[1] = "image/bmp";
    selectionArgs[2] = "image/png";
    selectionArgs[3] = "image/gif";
    Cursor albumCursor = null;
    try
    {
      // A failed query is printed and leaves the cursor null, and the method then returns an empty
      // list.
      albumCursor = resolver.query(imagesUri, projection, "mime_type=? or mime_type=? or mime_type=? or mime_type=?", selectionArgs, "_data asc");
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    if (albumCursor != null)
    {
      if (albumCursor.moveToFirst())
        do
        {
          AlbumInfo album = new AlbumInfo();
          album.name = albumCursor.getString(albumCursor.getColumnIndex("bucket_display_name"));
          Uri thumbnailsUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
          String thumbProjection[] = new String[4];
          thumbProjection[0] = "_id";
          thumbProjection[1] = "kind";
          thumbProjection[2] = "_data";
          thumbProjection[3] = "image_id";
          // The subquery limits thumbnails to images in this bucket, and they are sorted by image
          // id with the highest first.
          String selection = "image_id in (select _id from images where bucket_display_name=?)";
          String[] bucketArgs = new String[] { album.name };
          Cursor thumbCursor = null;
          try
          {
            thumbCursor = resolver.query(thumbnailsUri, thumbProjection, selection, bucketArgs, "image_id desc");
          }
          catch (Exception thumbException)
          {
            thumbException.printStackTrace();
          }
          if (thumbCursor != null)
          {
            // The first entry is a placeholder ahead of the album's thumbnails
            album.imageIds = new ArrayList();
            album.selected = new ArrayList();
            album.imageIds.add(Integer.valueOf(0));
            album.selected.add(Boolean.valueOf(false));
            if (thumbCursor.moveToFirst())
              do
              {
                int i = thumbCursor.getInt(thumbCursor.getColumnIndex("image_id"));
                // Only kind 1 thumbnails, MediaStore's mini kind, are kept. Each kept id gets a
                // false selection flag so that the two lists stay the same length.
                if (thumbCursor.getInt(thumbCursor.getColumnIndex("kind")) == 1)
                {
                  album.imageIds.add(Integer.valueOf(i));
                  album.selected.add(Boolean.valueOf(false));
                }
              }
              while (thumbCursor.moveToNext());
            // The cursor is closed before the album is filed. An album with no kind 1 thumbnails
            // keeps only the placeholder, size 1, and is dropped below unless it is Camera; three
            // thumbnails give size 4, and that album is kept.
            thumbCursor.close();
          }
          // The camera album always goes first; other albums only when they hold images
          if (album.name.equals("Camera"))
            albumList.add(0, album);
          else if (album.imageIds.size() > 1)
            albumList.add(album);
        }
        while (albumCursor.moveToNext());
      albumCursor.close();
    }
    // The list is empty when the query fails or finds no buckets; otherwise a Camera album, if
    // present, comes first.
    return albumList;
  }

  public static ArrayList getAlbums(WeShopAlbumCoverView view)
  {
    return view.albums;
  }

}
