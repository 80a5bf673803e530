package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * GETs a server page and returns its body; a reply younger than cacheTime seconds is reused when
 * useCache is set.
 */
public final class HttpHelper {

    /**
     * Keyed by the full url; each value is {time stored in ms, body}. Entries are only ever
     * replaced, never removed.
     */
    private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

    /** The last argument is taken for the callers' shape only; every request is a plain GET. */
    public static String request(Context context, String url, int cacheTime, boolean useCache, boolean flag)
            throws IOException {
        // The lock covers only the lookup and the store, not the network read, so two threads may
        // fetch the same url at once.
        synchronized (cache) {
            Object[] hit = cache.get(url);
            // A hit counts only while younger than cacheTime seconds, e.g. 60 means under 60000
            // ms; cacheTime 0 never hits.
            if (useCache && hit != null && System.currentTimeMillis() - (Long) hit[0] < cacheTime * 1000L) {
                return (String) hit[1];
            }
        }
        String body = new String(read(url), "UTF-8");
        // A body is stored only when caching is asked for and cacheTime is positive.
        if (useCache && cacheTime > 0) {
            synchronized (cache) {
                cache.put(url, new Object[] { System.currentTimeMillis(), body });
            }
        }
        return body;
    }

    /** POSTs the url-encoded body and returns the reply's body. */
    public static String post(Context context, String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(body.getBytes("UTF-8"));
        return new String(read(connection, url), "UTF-8");
    }

    static byte[] read(String url) throws IOException {
        return read((HttpURLConnection) new URL(url).openConnection(), url);
    }

    static byte[] read(HttpURLConnection connection, String url) throws IOException {
        // Every read and post gets these: 15 s to connect, 30 s between reads.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            // Any status other than 200 throws with the code and url, 204 and 206 included.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The connection is dropped whether the read succeeds or throws.
            connection.disconnect();
        }
    }
}
