/*
 * Loads the HTML-mode icon in the background and shows it in the given image view. The first
 * parameter given to execute is the URL; loadIcon reads a cached PNG from the app's private files
 * if one exists, and otherwise downloads, scales, caches and returns the image. onPostExecute
 * shows a non-null result, marks the icon shown and, in style 0, makes it clickable; it counts
 * down the activity's latch in every case, so whatever waits on it goes on even when the load
 * failed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2414455.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
    final HtmlModeActivity activity;
    private Context context;
    private ImageView imageView;
    /**
     * Shared with IconClickListener, which launches the first item.
     */
    ArrayList items;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadIcon((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);

            if (activity.config.style == 0) {
                imageView.setOnClickListener(new IconClickListener(this));
            }

            HtmlModeActivity.setIconShown(activity, true);
        }
        HtmlModeActivity.getLatch().countDown();
    }

    public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
        super();
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    private Bitmap loadIcon(String... iconUrl) {
        Bitmap bm = null;

        try {
            // The file name comes from AppUtil.md5 of the URL, so the same URL finds the same
            // cache file on later loads.
            String iconFileCache = "ZHUI_ICONCACHE_" + AppUtil.md5(iconUrl[0]) + ".png";

            if (activity.getFileStreamPath(iconFileCache).exists()) {
                bm = BitmapFactory.decodeFile(activity.getFileStreamPath(iconFileCache).getAbsolutePath());
            } else {
                Bitmap tmp = HttpClient.downloadBitmap(context, iconUrl[0]);

                int h = tmp.getHeight();
                int w = tmp.getWidth();
                // The icon is scaled to 60% of the display width with its aspect kept: on a
                // 1080-pixel-wide display a 400x200 image becomes 648x324.
                int nw = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                int nh = h * nw / w;

                bm = Bitmap.createScaledBitmap(tmp, nw, nh, true);
                // The full-size source is freed once the scaled copy exists; a source already at
                // that size is the copy itself and stays.
                if (bm != tmp) {
                    tmp.recycle();
                }

                FileOutputStream out = activity.openFileOutput(iconFileCache, Context.MODE_PRIVATE);
                boolean saved = false;
                try {
                    saved = bm.compress(Bitmap.CompressFormat.PNG, 90, out);
                } finally {
                    out.close();
                    // A failed write leaves no partial cache file, so the next load fetches again.
                    if (!saved) {
                        activity.deleteFile(iconFileCache);
                    }
                }
            }
        } catch (Exception e) {
            // Errors are printed and bm is returned as it stands: null when the failure came
            // before scaling, the scaled bitmap when only caching failed.
            e.printStackTrace();
        }
        return bm;
    }
}
