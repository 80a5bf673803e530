package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

/** Loads a screen's data behind a loading dialog, then starts BaseActivity with it under the key, or shows why not. */
abstract class ScreenLoadTask<T extends java.io.Serializable> extends AsyncTask<String, Object, T> {

    final Context context;
    final ActionItem item;
    private final int mode;
    private final String key;
    private final LoadingDialog dialog;

    ScreenLoadTask(Context context, ActionItem item, int mode, String key) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.key = key;
        // The dialog shows as soon as the task is built, before execute, and only onPostExecute
        // dismisses it.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    abstract T load() throws Exception;

    abstract ApiResult status(T result);

    @Override
    protected T doInBackground(String... args) {
        try {
            return load();
        } catch (Exception e) {
            // Every failure is logged and turned into null, which onPostExecute shows as the retry
            // message.
            DialogHelper.logError(key, "not loaded", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        dialog.dismiss();
        if (result == null) {
            ActionLauncher.showError((Activity) context, context.getString(R.string.error_connect_retry), null);
        } else if (!status(result).success) {
            ActionLauncher.showError((Activity) context, status(result).message, status(result));
        } else {
            // Only a loaded, successful result is started, under key, with item and mode.
            ActionLauncher.start(context, BaseActivity.class, item, mode, key, result);
        }
    }
}
