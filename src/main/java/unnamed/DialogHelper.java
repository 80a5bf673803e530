package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The app's requests to the shop server, with its logging and image addresses.
 */
public final class DialogHelper {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** The address of the image scaled by the server to width by height; 0 leaves a side as it is. */
    public static String buildImageUrl(Context context, String url, int width, int height) {
        if (url == null || url.equals("")) {
            return "";
        }
        String full = url.startsWith("/") ? ServerConfig.getBaseUrl(context, "") + url : url;
        if (width <= 0 && height <= 0) {
            return full;
        }
        return full + (full.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
    }

    /** The square image of that size. */
    public static String buildImageUrl(Context context, String url, int size) {
        return buildImageUrl(context, url, size, size);
    }

    /** The action items of a group; group 0 holds the home items. */
    public static ActionItemGroup loadActionItems(Context context, int groupId) throws Exception {
        return new ActionItemGroup(HttpClient.request(context, ServerConfig.getBaseUrl(context, "")
                + "/action/ActionItems." + ServerConfig.pageExtension + "?GroupID=" + groupId
                + ServerConfig.getCommonParams(context), 0, true, false));
    }
}
