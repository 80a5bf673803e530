package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public final class AppUtil {

    /**
     * Rounds to the nearest pixel: 10 dip at density 1.5 gives 15 px, and 3 dip gives 5 px (4.5 +
     * 0.5).
     */
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The drawable of that name, or 0 when there is none. */
    public static int getResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the app can go on line now; when it can't, the user is told so. */
    public static boolean checkState(Context context) {
        if (isNetworkAvailable(context)) {
            return true;
        }
        Toast.makeText(context, cn.ralrotra.client2414455.R.string.no_network, Toast.LENGTH_SHORT).show();
        return false;
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // The UTF-8 bytes are hashed, so the result does not depend on the platform's charset.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Masking keeps a negative byte from printing as ffffffxx; each byte gives two
                // lowercase digits, 32 in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // MD5 and UTF-8 come with every Java platform, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /** Whether a user is logged in; when none is, the user is asked to log in first. */
    public static boolean checkLogin(Context context) {
        // An empty login string means nobody is logged in.
        if (ServerConfig.loginString.equals("")) {
            Toast.makeText(context, cn.ralrotra.client2414455.R.string.login_first, Toast.LENGTH_SHORT).show();
        }
        return !ServerConfig.loginString.equals("");
    }

    /** The bitmap as a JPEG file's bytes; the bitmap is freed afterwards when asked. */
    public static byte[] compressBitmap(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // The bitmap is recycled only after compress, which still needs its pixels; the caller
        // must not use it afterwards.
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
