/*
 * Fetches an action form off the UI thread and then shows it. On success it either starts
 * BaseActivity with the result and item as extras or adds an ActionView to the given container.
 * The constructor shows a LoadingDialog at once, so the task must be built on the UI thread, and
 * onPostExecute dismisses it on every path. A null result shows a connect-and-retry error, and a
 * result whose status is not successful shows the server's message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.LayoutRelative;
import cn.ralrotra.client2414455.view.ActionView;

public final class ActionLoadTask extends AsyncTask {

    private ActionItem item;
    private Context context;
    private Intent intent;
    private InnerItem innerItem;
    private int shareType;

    private LoadingDialog progressDialog;
    private String actionParam;

    // negative=embed ActionView in container, 0=startActivity, 1=startActivityForResult
    private int launchMode;

    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Set by fetchResult on the background thread, then set again in onPostExecute from the value
     * handed back.
     */
    private ApiFormShowList result;

    public ActionLoadTask(Context context, ActionItem item, String actionParam, int shareType
            , int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.shareType = shareType;
        this.actionParam = actionParam;
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private ApiFormShowList fetchResult() {
        try {
            // The item's actionParam and this task's actionParam are joined by plain
            // concatenation, the item's first. Any exception leaves result null, which
            // onPostExecute reports as a connection error.
            result = DialogHelper.fetchActionForm(context, item.zid, item.actionId, item.sourceId, item.actionParam + actionParam, item, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchResult();
    }

    @Override
    protected final void onPostExecute(Object result_) {
        result = (ApiFormShowList) result_;

        if (result != null) {
            if (result.status.success) {
                // Only 0 and 1 start an activity, the first plainly and the second for a result.
                if (launchMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);

                    intent.putExtra("ApiFormShowList", result);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    intent.putExtra("ShareType", shareType);

                    if (!item.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);//不保留在历史栈中
                    }
                    if (launchMode == 0) {
                        context.startActivity(intent);
                    } else if (launchMode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // Embedded mode needs context to be a BaseActivity for bind, and needs
                    // container and layoutParams to be non-null; the activity modes never read
                    // those two.
                    ActionView av = new ActionView(context);
                    av.setLayoutParams(layoutParams);
                    av.bind((BaseActivity) context, item, result, 0);
                    container.addView(av);
                }
            } else {
                // showError casts context to Activity, so both error paths need an Activity
                // context.
                ActionLauncher.showError((Activity) context, result.status.message, result.status);
            }
        } else {
            ActionLauncher.showError((Activity) context, context.getString(R.string.error_connect_retry), null);
        }
        // Reached after success and after both error branches alike, so the dialog never stays
        // open once the task finishes.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }
}
