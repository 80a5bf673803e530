package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

/**
 * Loads an item list (actionType 2), a person card (3), a commodity's (4) or a post's (5) detail,
 * or the user's addresses (210) behind the loading dialog and opens it in BaseActivity: mode 0
 * starts it, mode 1 starts it for a result.
 */
public final class ModuleDataTask extends AsyncTask<Object, Object, Object> {

    private final Context context;
    private final ActionItem item;
    private final String param;
    private final int mode;
    private final InnerItem innerItem;
    private final LoadingDialog dialog;

    public ModuleDataTask(Context context, ActionItem item, String param, int mode, InnerItem innerItem) {
        this.context = context;
        this.item = item;
        this.param = param;
        this.mode = mode;
        this.innerItem = innerItem;
        // The loading dialog shows as soon as the task is built, before execute(), so build it on
        // the UI thread and always run it; only onPostExecute dismisses it.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            // 210 is tested first; every type other than 2 and 210 falls through to the detail
            // load.
            if (item.actionType == 210) {
                return DialogHelper.fetchReceiverList(context);
            }
            if (item.actionType == 2) {
                // Page 1, 20 items. param is appended directly to actionParam.
                return DialogHelper.loadListPage(context, item.actionParam + param, 1, 20);
            }
            return DialogHelper.loadPersonDetail(context, item.zid, item.actionId, item.sourceId, item.actionParam + param,
                    1, 0, item.navId, "", 200, item, true);
        } catch (Exception e) {
            // Any failure becomes null, and onPostExecute reports null as a connection error.
            DialogHelper.logError("ModuleDataTask", "not loaded", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        dialog.dismiss();
        // A result of none of the three types, null included, gives a null status and the retry
        // message.
        ApiResult status = result instanceof PageData ? ((PageData) result).status
                : result instanceof PersonInfo ? ((PersonInfo) result).result
                : result instanceof ReceiverList ? ((ReceiverList) result).status : null;
        if (status == null) {
            // These casts need context to be an Activity.
            ActionLauncher.showError((Activity) context, context.getString(R.string.error_connect_retry), null);
        } else if (!status.success) {
            ActionLauncher.showError((Activity) context, status.message, status);
        } else {
            Intent intent = new Intent(context, BaseActivity.class);
            // The key tells BaseActivity what it holds; types 4 and 5 get their own keys even
            // though both carry a PersonInfo.
            intent.putExtra(result instanceof PageData ? "PageData" : result instanceof ReceiverList ? "ReceiverInfo"
                    : item.actionType == 4 ? "CommodityDetail" : item.actionType == 5 ? "WeiboDetail" : "PersonInfo",
                    (java.io.Serializable) result);
            intent.putExtra("ActionItem", item);
            intent.putExtra("ZID", item.zid);
            intent.putExtra("ActionID", item.actionId);
            intent.putExtra("SourceID", item.sourceId);
            intent.putExtra("ActionParam", item.actionParam);
            intent.putExtra("InnerItem", innerItem);
            ActionLauncher.start(context, intent, item, mode);
        }
    }
}
