package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The server's JSON pages as nodes, and images as bitmaps.
 */
public final class HttpClient {

    public static JsonNode request(Context context, String url, int cacheTime, boolean useCache, boolean flag)
            throws Exception {
        return new JsonNode(HttpHelper.request(context, url, cacheTime, useCache, flag));
    }

    /** The image at the url, or null when it isn't one. */
    public static Bitmap downloadBitmap(Context context, String url) throws Exception {
        byte[] data = HttpHelper.read(url);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
