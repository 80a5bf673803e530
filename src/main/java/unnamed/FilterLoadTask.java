package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.component.LayoutRelative;

/**
 * Loads the first page of my orders that the item's filter (232, "FilterType=N") picks, and shows
 * it in BaseActivity: mode 1 starts it for a result, any other mode starts it.
 */
public final class FilterLoadTask extends AsyncTask<String, Object, OrderListResult> {

    private final Context context;
    private final ActionItem item;
    private final int mode;
    private final LoadingDialog dialog;

    public FilterLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams params) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected OrderListResult doInBackground(String... args) {
        try {
            return DialogHelper.fetchOrders(context, item.actionParam, 20, 1);
        } catch (Exception e) {
            DialogHelper.logError("FilterLoadTask", "not loaded", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(OrderListResult result) {
        dialog.dismiss();
        if (result == null) {
            ActionLauncher.showError((Activity) context, context.getString(2131165199), null);
        } else if (!result.status.success) {
            ActionLauncher.showError((Activity) context, result.status.message, result.status);
        } else {
            ActionLauncher.start(context, BaseActivity.class, item, mode, "OrderList", result);
        }
    }
}
