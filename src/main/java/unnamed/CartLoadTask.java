package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client2414455.BaseActivity;

/** Loads the cart for checkout (230) and shows it in BaseActivity: mode 1 starts it for a result. */
public final class CartLoadTask extends AsyncTask<String, Object, CartData> {

    private final Context context;
    private final ActionItem item;
    private final int mode;
    private final LoadingDialog dialog;

    public CartLoadTask(Context context, ActionItem item, int mode) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected CartData doInBackground(String... args) {
        try {
            return DialogHelper.loadCart(context, item.actionParam);
        } catch (Exception e) {
            DialogHelper.logError("CartLoadTask", "not loaded", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(CartData result) {
        dialog.dismiss();
        if (result == null) {
            ActionLauncher.showError((Activity) context, context.getString(2131165199), null);
        } else if (!result.status.success) {
            ActionLauncher.showError((Activity) context, result.status.message, result.status);
        } else {
            ActionLauncher.start(context, BaseActivity.class, item, mode, "CartData", result);
        }
    }
}
