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

/**
 * Picker that lists the device's image albums, each with its thumbnail image ids, taken from the
 * MediaStore.
 */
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
    this.albums = albums;
    this.listView = ((ListView)findViewById(R.id.cropAlbumListe));

    List data = loadAlbums(this.activity);
    AlbumAdapter albumAdapter = new AlbumAdapter(this, data, this.activity);
    this.listView.setAdapter(albumAdapter);
    // The action view stays in the layout but cannot be seen.
    this.activity.actionView.setVisibility(INVISIBLE);
  }

  public static List loadAlbums(BaseActivity activity)
  {
    ArrayList localArrayList1 = new ArrayList();
    Uri localUri1 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    ContentResolver localContentResolver = activity.getContentResolver();
    String arrayOfString[] = new String[1];
    // A "distinct" prefix in the projection gives one row per bucket name, not one per image.
    arrayOfString[0] = "distinct bucket_display_name";
    String[] selectionArgs = new String[4];
    selectionArgs[0] = "image/jpeg";
    selectionArgs[1] = "image/bmp";
    selectionArgs[2] = "image/png";
    selectionArgs[3] = "image/gif";
    Cursor localCursor1 = null;
    try
    {
      // A failed query is logged and gives a null cursor, so the result is an empty list.
      localCursor1 = localContentResolver.query(localUri1, arrayOfString, "mime_type=? or mime_type=? or mime_type=? or mime_type=?", selectionArgs, "_data asc");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    if (localCursor1 != null)
    {
      if (localCursor1.moveToFirst())
        do
        {
          AlbumInfo localALBUM_INFO = new AlbumInfo();
          localALBUM_INFO.name = localCursor1.getString(localCursor1.getColumnIndex("bucket_display_name"));
          Uri localUri2 = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
          String arrayOfString1[] = new String[4];
          arrayOfString1[0] = "_id";
          arrayOfString1[1] = "kind";
          arrayOfString1[2] = "_data";
          arrayOfString1[3] = "image_id";
          // The subquery selects the thumbnails of every image whose bucket has this album's name.
          String str1 = "image_id in (select _id from images where bucket_display_name=?)";
          String[] bucketArgs = new String[] { localALBUM_INFO.name };
          Cursor localCursor2 = null;
          try
          {
            localCursor2 = localContentResolver.query(localUri2, arrayOfString1, str1, bucketArgs, "image_id desc");
          }
          catch (Exception localException2)
          {
            localException2.printStackTrace();
          }
          if (localCursor2 != null)
          {
            // The first entry is a placeholder ahead of the album's thumbnails
            localALBUM_INFO.imageIds = new ArrayList();
            localALBUM_INFO.selected = new ArrayList();
            // Both lists get the placeholder at index 0, so imageIds and selected stay the same
            // length and share the same indices.
            localALBUM_INFO.imageIds.add(Integer.valueOf(0));
            localALBUM_INFO.selected.add(Boolean.valueOf(false));
            if (localCursor2.moveToFirst())
              do
              {
                int i = localCursor2.getInt(localCursor2.getColumnIndex("image_id"));
                // Only thumbnails of kind 1 are kept; other kinds of the same image are skipped.
                if (localCursor2.getInt(localCursor2.getColumnIndex("kind")) == 1)
                {
                  localALBUM_INFO.imageIds.add(Integer.valueOf(i));
                  localALBUM_INFO.selected.add(Boolean.valueOf(false));
                }
              }
              while (localCursor2.moveToNext());
            localCursor2.close();
          }
          // The camera album always goes first; other albums only when they hold images
          if (localALBUM_INFO.name.equals("Camera"))
            localArrayList1.add(0, localALBUM_INFO);
          else if (localALBUM_INFO.imageIds.size() > 1)
            localArrayList1.add(localALBUM_INFO);
        }
        while (localCursor1.moveToNext());
      localCursor1.close();
    }
    return localArrayList1;
  }

  public static ArrayList getAlbums(WeShopAlbumCoverView paramWeShopAlbumCoverView)
  {
    return paramWeShopAlbumCoverView.albums;
  }

}
