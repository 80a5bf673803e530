package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.provider.MediaStore;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Loads images into image views off the UI thread and keeps the recent ones in memory.
 */
public final class ImageLoader {

    /**
     * Holds at most 64 bitmaps, counted by entry, not by bytes.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows the placeholder, then the image at the url scaled to width by height (0 keeps the
     * image's own size). Mode 5 takes the url as the id of a picture of the device's media store and
     * shows its thumbnail; other images come from the network. The extension is kept for the
     * callers' shape.
     */
    public final void loadImage(final Context context, final String url, final ImageView view, Bitmap placeholder,
            final int width, final int height, String extension, final int mode) {
        // The tag records which url the view now waits for; when a reused view gets a new url, the
        // older result is dropped.
        view.setTag(url);
        Bitmap cached = cache.get(url);
        // A cached bitmap is shown at once, whatever width and height this call asks for.
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (placeholder != null) {
            view.setImageBitmap(placeholder);
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Mode 5 needs a numeric url; anything else throws NumberFormatException,
                    // which is only logged.
                    Bitmap bitmap = mode == 5 ? MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
                            Long.parseLong(url), MediaStore.Images.Thumbnails.MINI_KIND, null) : HttpClient.downloadBitmap(context, url);
                    // Scaling happens only when both sides are positive, and it may change the
                    // aspect ratio.
                    if (bitmap != null && width > 0 && height > 0) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    }
                    final Bitmap loaded = bitmap;
                    // A null bitmap is neither cached nor shown, so the placeholder stays.
                    if (loaded != null) {
                        cache.put(url, loaded);
                        handler.post(new Runnable() {
                            public void run() {
                                if (url.equals(view.getTag())) {
                                    view.setImageBitmap(loaded);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    DialogHelper.logError("ImageLoader", url, e);
                }
            }
        }).start();
    }
}
