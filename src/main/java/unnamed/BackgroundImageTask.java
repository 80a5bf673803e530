package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client2414455.BaseActivity;

/**
 * Loads a page's background image and puts it behind the view.
 */
public final class BackgroundImageTask extends AsyncTask<Void, Void, Bitmap> {

    private final BaseActivity activity;
    private final View view;
    private final String url;

    public BackgroundImageTask(BaseActivity activity, View view, String url) {
        this.activity = activity;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        try {
            // This runs off the UI thread; any failure is logged and gives null.
            return HttpClient.downloadBitmap(activity, DialogHelper.buildImageUrl(activity, url, 0));
        } catch (Exception e) {
            DialogHelper.logError("BackgroundImageTask", url, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A null bitmap means the load failed; the view keeps the background it had.
        if (bitmap != null) {
            view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
        }
    }
}
