package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

/**
 * Loads a product's detail page. On the screen that shows this product it fills the page again;
 * elsewhere it opens the page in BaseActivity.
 */
public final class DetailLoadTask extends AsyncTask<Object, Object, Object> {

    private final Context context;
    private final ActionItem item;
    private final InnerItem innerItem;
    private final long itemId;

    public DetailLoadTask(Context context, ActionItem item, InnerItem innerItem, long itemId) {
        this.context = context;
        this.item = item;
        this.innerItem = innerItem;
        this.itemId = itemId;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            // actionParam goes onto the query as it is, so it must be empty or start with &.
            return DialogHelper.loadDetail(context, itemId, item.actionParam);
        } catch (Exception e) {
            DialogHelper.logError("DetailLoadTask", "not loaded", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // Null means doInBackground threw and has already logged it. Context is cast to Activity
        // below, so the task needs an Activity.
        Detail detail = (Detail) result;
        if (detail == null) {
            ActionLauncher.showError((Activity) context, context.getString(R.string.error_connect_retry), null);
        } else if (!detail.status.success) {
            ActionLauncher.showError((Activity) context, detail.status.message, detail.status);
        } else if (((Activity) context).findViewById(R.id.detail_page) != null && WeShopDetailPageView
                .getItemId((WeShopDetailPageView) ((Activity) context).findViewById(R.id.detail_page)) == detail.itemId) {
            ((WeShopDetailPageView) ((Activity) context).findViewById(R.id.detail_page)).bind(detail);
        } else {
            // Otherwise a new BaseActivity opens, with the detail as a Serializable extra and both
            // items alongside it.
            Intent intent = new Intent(context, BaseActivity.class);
            intent.putExtra("WeShopDetail", detail);
            intent.putExtra("ActionItem", item);
            intent.putExtra("InnerItem", innerItem);
            context.startActivity(intent);
        }
    }
}
