package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.component.LayoutRelative;

/**
 * Opens what an action item stands for: by its actionType, a load task fetches the screen's data
 * and starts BaseActivity with it (mode 0), starts it for a result (mode 1), or puts the view into
 * a container (a negative mode).
 */
public final class ActionLauncher {

    public static void launch(Context context, ActionItem item, InnerItem innerItem) {
        open(context, item, "", 0, innerItem, null, null);
    }

    /** Launches with a suffix for the item's request. */
    public static void launchWithParam(Activity activity, ActionItem item, String param, LayoutRelative container,
            RelativeLayout.LayoutParams params) {
        open(activity, item, param, container == null ? 0 : -1, null, container, params);
    }

    /** Launches for a result, which the listener is told of. */
    public static void launchAction(Activity activity, ActionItem item, ActivityResultListener listener,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        ((BaseActivity) activity).addListener(listener);
        open(activity, item, "", container == null ? 1 : -1, null, container, params);
    }

    /**
     * Codes: 1 opens the module page item.pageId (LoadPageTask), 2 the item list named by the
     * item's param, 3 the person card of the item's module and action (ModuleDataTask), 220 the
     * product page of the item's action id (DetailLoadTask).
     */
    static void open(Context context, ActionItem item, String param, int mode, InnerItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        switch (item.actionType) {
        case 1:
            new LoadPageTask(context, item, param, mode, innerItem, container, params).execute();
            break;
        case 2:
        case 3:
            new ModuleDataTask(context, item, param, mode, innerItem).execute();
            break;
        case 220:
            new DetailLoadTask(context, item, innerItem, item.actionId).execute();
            break;
        default:
            break;
        }
    }

    /**
     * Shows the message in a dialog; safe to call from any thread. The status is the reply the
     * message came from, null when the request itself failed.
     */
    public static void showError(final Activity activity, final String message, ApiResult status) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                new AlertDialog.Builder(activity).setTitle(2131165224).setIcon(2130837672).setMessage(message)
                        .setPositiveButton(2131165225, null).show();
            }
        });
    }

    /**
     * Shows why a module list didn't come, when it didn't: null means the server could not be
     * reached. Returns whether it failed.
     */
    public static boolean showFailure(Activity activity, ListData data) {
        if (data == null) {
            showError(activity, activity.getString(2131165199), null);
        } else if (!data.status.success) {
            showError(activity, data.status.message, data.status);
        }
        return data == null || !data.status.success;
    }
}
