package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.BaseAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

/**
 * The server's JSON pages as nodes, images as bitmaps, and files uploaded.
 */
public final class HttpClient {

    public static JsonNode request(Context context, String url, int cacheTime, boolean useCache, boolean flag)
            throws Exception {
        // The body is parsed as one JSON object; a reply that isn't one throws JSONException.
        return new JsonNode(HttpHelper.request(context, url, cacheTime, useCache, flag));
    }

    /** The image at the url, or null when it isn't one. */
    public static Bitmap downloadBitmap(Context context, String url) throws Exception {
        byte[] data = HttpHelper.read(url);
        // decodeByteArray returns null for bytes that aren't an image.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * POSTs the params ("a=1&b=2") and the files as a multipart form and returns the reply; while
     * the body goes out, the entry's progress (up to 99) is shown through the handler. A reply whose
     * status is not a success throws with its message.
     */
    public static JsonNode uploadFile(Context context, String url, String params, UploadFile[] files, Handler handler,
            final BaseAdapter adapter, PicEntry entry) throws Exception {
        // The clock time makes the boundary; each part below opens with "--" followed by it.
        String boundary = "----upload" + System.currentTimeMillis();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs with no '=' or an empty name are skipped; values are URL-decoded, e.g.
            // "a=1%202" sends field a as "1 2".
            if (eq > 0) {
                body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.substring(0, eq)
                        + "\"\r\n\r\n" + URLDecoder.decode(pair.substring(eq + 1), "UTF-8") + "\r\n").getBytes("UTF-8"));
            }
        }
        for (UploadFile file : files) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.key + "\"; filename=\""
                    + file.name + "\"\r\nContent-Type: " + file.mime + "\r\n\r\n").getBytes("UTF-8"));
            // A file with no data still sends its headers, with an empty part.
            body.write(file.data == null ? new byte[0] : file.data);
            body.write("\r\n".getBytes("UTF-8"));
        }
        // The trailing "--" after the boundary ends the form.
        body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        byte[] bytes = body.toByteArray();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The whole body is built in memory first, so its length is known up front and the
        // connection streams it without buffering it again.
        connection.setFixedLengthStreamingMode(bytes.length);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        Runnable notifier = new Runnable() {
            public void run() {
                adapter.notifyDataSetChanged();
            }
        };
        OutputStream out = connection.getOutputStream();
        for (int sent = 0; sent < bytes.length; sent += 4096) {
            out.write(bytes, sent, Math.min(4096, bytes.length - sent));
            // Long arithmetic keeps 99 times the byte count from overflowing. The result tops out
            // at 99, e.g. a 10000-byte body reports 40, 81, 99. The closing boundary means the
            // body is never empty, so the divisor is never zero.
            entry.progress = (int) (99L * Math.min(bytes.length, sent + 4096) / bytes.length);
            // Every chunk posts the same notifier, so the adapter redraws on the handler's thread.
            handler.post(notifier);
        }
        JsonNode reply = new JsonNode(new String(HttpHelper.read(connection, url), "UTF-8"));
        ApiResult status = new ApiResult(reply.getJsonValue("StatusInfo"));
        // A reply that parsed but isn't a success throws IOException carrying the server's
        // message.
        if (!status.success) {
            throw new IOException(status.message);
        }
        return reply;
    }
}
