package cn.ralrotra.client2414455.view;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ActivityResultListener;
import unnamed.AlbumAdapter2;
import unnamed.AlbumHolder;
import unnamed.AlbumInfo;
import unnamed.PicEntry;

/**
 * The picture picker: the device's albums, the images of the chosen one, and the strip of up to
 * nine picks with their count; "Done" returns the picks (result 50000, extra SelectedPics). The
 * picks end with the adding cell (type 3), as the screens that ask keep them.
 */
public class WeShopAlbumView extends LinearLayout implements ActivityResultListener {

    private BaseActivity activity;
    private ArrayList<PicEntry> photos;
    private AlbumInfo selection;
    private AlbumHolder photoAdapter;
    private AlbumAdapter2 gridAdapter;
    private int selectedCount;
    private TextView countLabel;
    private String cameraPath;
    private Animation shakeAnimation;

    public WeShopAlbumView(BaseActivity activity) {
        super(activity);
        setOrientation(VERTICAL);
        inflate(activity, R.layout.weshop_album, this);
    }

    public final void setup(final BaseActivity activity, ArrayList<PicEntry> picks, Serializable cover) {
        this.activity = activity;
        // The list given is used and changed in place; null starts an empty one.
        photos = picks == null ? new ArrayList<PicEntry>() : picks;
        // Exactly one adding cell ends the list: one is added when the list is empty or ends in
        // another type.
        if (photos.size() == 0 || photos.get(photos.size() - 1).type != 3) {
            photos.add(new PicEntry(0, 3));
        }
        WeShopAlbumCoverView coverView = new WeShopAlbumCoverView(activity);
        // Height 0 with weight 1, so the cover view takes the space the rest of the layout leaves.
        addView(coverView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        ArrayList covers = new ArrayList();
        // Only an AlbumInfo cover is shown; any other value leaves the cover list empty and no
        // album opens.
        if (cover instanceof AlbumInfo) {
            covers.add(cover);
        }
        coverView.init(activity, covers);
        photoAdapter = new AlbumHolder(this);
        GridView grid = (GridView) findViewById(R.id.album_photos);
        grid.setAdapter(photoAdapter);
        grid.setOnItemClickListener(photoAdapter);
        gridAdapter = new AlbumAdapter2(this);
        ((GridView) findViewById(R.id.album_strip)).setAdapter(gridAdapter);
        countLabel = (TextView) findViewById(R.id.album_count);
        // The shake moves 10 px right and back five times in 500 ms.
        shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
        shakeAnimation.setDuration(500);
        shakeAnimation.setInterpolator(new CycleInterpolator(5));
        findViewById(R.id.album_done).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The picks go back with the adding cell still last; the result code is 50000, not
                // RESULT_OK.
                activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", photos));
                activity.finish();
            }
        });
        activity.addListener(this);
        if (covers.size() > 0) {
            showAlbum(this, (AlbumInfo) cover);
        }
        showCount(this);
    }

    /** Shows the album's images, marking those already picked. */
    public static void showAlbum(WeShopAlbumView view, AlbumInfo album) {
        view.selection = album;
        // Index 0 of the album is skipped; selected must be at least as long as imageIds.
        for (int i = 1; i < album.imageIds.size(); i++) {
            boolean picked = false;
            for (PicEntry photo : view.photos) {
                // Only added photos (type 1) count: for image ids [x, 7, 9] and a pick of 9, index
                // 2 is marked and index 1 is not.
                picked |= photo.type == 1 && photo.id == (Integer) album.imageIds.get(i);
            }
            album.selected.set(i, Boolean.valueOf(picked));
        }
        view.photoAdapter.notifyDataSetChanged();
    }

    /** Adds the image before the adding cell when there is room for it; otherwise the count shakes. */
    public static boolean addPhoto(WeShopAlbumView view, int imageId) {
        // The list holds the adding cell too, so 10 entries mean nine picks and a tenth pick is
        // refused.
        if (view.photos.size() >= 10) {
            view.countLabel.startAnimation(view.shakeAnimation);
            return false;
        }
        // Inserted at size - 1, before the adding cell, which stays last.
        view.photos.add(view.photos.size() - 1, new PicEntry(imageId, 1));
        return true;
    }

    public static void showCount(WeShopAlbumView view) {
        // The label shows the strip adapter's count over nine, as in 3/9, and both grids redraw.
        view.selectedCount = view.gridAdapter.getCount();
        view.countLabel.setText(view.selectedCount + "/9");
        view.gridAdapter.notifyDataSetChanged();
        view.photoAdapter.notifyDataSetChanged();
    }

    /** A photo taken by the camera goes into the media store and is picked. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera request 50001, completed, with a path set, adds a photo.
        if (requestCode == 50001 && resultCode == Activity.RESULT_OK && cameraPath != null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, cameraPath);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // The file at cameraPath is entered as a JPEG, and the new row's id becomes the pick's
            // id.
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A failed insert or a full strip leaves the count as it was.
            if (uri != null && addPhoto(this, (int) ContentUris.parseId(uri))) {
                showCount(this);
            }
        }
    }

    public static BaseActivity getActivity(WeShopAlbumView view) {
        return view.activity;
    }

    public static ArrayList<PicEntry> getPhotos(WeShopAlbumView view) {
        return view.photos;
    }

    public static AlbumInfo getSelection(WeShopAlbumView view) {
        return view.selection;
    }

    public static AlbumHolder getPhotoAdapter(WeShopAlbumView view) {
        return view.photoAdapter;
    }

    public static AlbumAdapter2 getGridAdapter(WeShopAlbumView view) {
        return view.gridAdapter;
    }

    public static void setSelectedCount(WeShopAlbumView view, int count) {
        view.selectedCount = count;
    }

    public static TextView getCountLabel(WeShopAlbumView view) {
        return view.countLabel;
    }

    public static String getCameraPath(WeShopAlbumView view) {
        return view.cameraPath;
    }

    public static void setCameraPath(WeShopAlbumView view, String path) {
        view.cameraPath = path;
    }

    public static Animation getShakeAnimation(WeShopAlbumView view) {
        return view.shakeAnimation;
    }
}
