package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2414455.ImageViewerActivity;
import cn.ralrotra.client2414455.R;

/**
 * Loads the server's page of an image into the viewer, or tells why it could not.
 */
public final class ViewerLoadTask extends AsyncTask<Object, Object, ImageEntry> {

    private final ImageViewerActivity activity;
    private final String sourceId;

    public ViewerLoadTask(ImageViewerActivity activity, String sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    @Override
    protected ImageEntry doInBackground(Object... params) {
        try {
            return DialogHelper.loadImageEntry(activity, sourceId);
        } catch (Exception e) {
            DialogHelper.logError("ViewerLoadTask", sourceId, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(ImageEntry entry) {
        // A null entry means the load threw; an entry with Success false shows the server's
        // message instead. In both cases the title and page stay as they were.
        if (entry == null || !entry.status.success) {
            Toast.makeText(activity, entry == null ? activity.getString(R.string.error_connect_retry) : entry.status.message,
                    Toast.LENGTH_LONG).show();
            return;
        }
        activity.setTitle(entry.title);
        // Relative links in the html resolve against the server's base url.
        ImageViewerActivity.getWebView(activity).loadDataWithBaseURL(ServerConfig.getBaseUrl(activity, ""), entry.html,
                "text/html", "utf-8", null);
    }
}
