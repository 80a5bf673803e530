/*
 * AsyncTask that fetches a shop location's details by location id, then shows them either on a new
 * screen or inline in a given container. The constructor creates and shows a loading dialog, so
 * the dialog appears as soon as the task is built, before execute is called. doInBackground
 * requests the details, and onPostExecute decides how to show them and then dismisses the dialog.
 * Mode 0 starts BaseActivity, mode 1 starts it for result with code 60234, and any other
 * non-negative mode builds the intent but starts nothing. A negative mode adds a
 * WeShopAroundDetailView to the container.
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
import cn.ralrotra.client2414455.view.WeShopAroundDetailView;

public final class ShopDetailTask extends AsyncTask
{
    private Intent intent;
    private ActionItem actionItem;
    private Context context;
    private LayoutRelative container;
    private InnerItem innerItem;
    private int locationId;
    private RelativeLayout.LayoutParams layoutParams;
    private int mode;
    private LoadingDialog progress;
    private ShopDetailResult shopDetail;

    public ShopDetailTask(Context context, ActionItem actionItem, int mode, int locationId, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.actionItem = actionItem;
        this.context = context;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        this.locationId = locationId;
        this.progress = LoadingDialog.create(context);
        this.progress.show();
    }

    @Override
    protected final Object doInBackground(Object[] params)
    {
        return fetchShopDetail();
    }

    /**
     * Returns the shopDetail field, which stays null when the network is unavailable or the
     * request throws; onPostExecute treats null as a connection error.
     */
    private ShopDetailResult fetchShopDetail()
    {
        try
        {
            if (AppUtil.isNetworkAvailable(this.context))
            {
                Context ctx = this.context;
                // The request uses only the location id, not the action's params.
                String url = ServerConfig.getBaseUrl(ctx, "") + "/weshop/shoploc/wslocdetails." + ServerConfig.pageExtension + "?locId=" + this.locationId + ServerConfig.getCommonParams(ctx);
                this.shopDetail = new ShopDetailResult(HttpClient.request(ctx, url, 0, true, false));
            }
            else
            {
                // With no network the no-network error shows and null is returned, so
                // onPostExecute then also shows the connect-retry error.
                ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.no_network), null);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.progress.dismiss();
        }
        return this.shopDetail;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        ShopDetailResult detailResult = (ShopDetailResult)result;
        // Both the result and its detail must be present; otherwise the connect-retry error is
        // shown.
        if ((detailResult != null) && (detailResult.detail != null))
        {
            if (this.mode >= 0)
            {
                DialogHelper.log("AppDebug", "ActionHandle  shopDetail...." + this.actionItem.actionType);
                DialogHelper.log("AppDebug", "ActionHandle  shopDetail...." + detailResult);
                this.intent = new Intent(this.context, BaseActivity.class);
                this.intent.putExtra("AroundShopDetail", detailResult.detail);
                this.intent.putExtra("ActionItem", this.actionItem);
                this.intent.putExtra("ZID", this.actionItem.zid);
                this.intent.putExtra("ActionID", this.actionItem.actionId);
                this.intent.putExtra("SourceID", this.actionItem.sourceId);
                this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                // The intent carries the detail, the whole action item, its zid, action id, source
                // id and param as separate extras, and the inner item.
                this.intent.putExtra("InnerItem", this.innerItem);
                // Unless the action asks to keep history, the started screen is flagged
                // NO_HISTORY, so it leaves the back stack once the user moves away from it.
                if (!this.actionItem.keepHistory)
                    this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                if (this.mode == 0)
                    this.context.startActivity(this.intent);
                else if (this.mode == 1)
                    ((Activity)this.context).startActivityForResult(this.intent, 60234);
            }
            else
            {
                // A negative mode shows the detail inline instead of opening a new screen.
                WeShopAroundDetailView detailView = new WeShopAroundDetailView(this.context);
                detailView.setLayoutParams(this.layoutParams);
                // Binding needs the context to be a BaseActivity, because it is cast here.
                detailView.bind((BaseActivity)this.context, detailResult.detail);
                this.container.addView(detailView);
            }
        }
        else
        {
            ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.error_connect_retry), null);
        }
        // The dialog is dismissed on every outcome, the error case included.
        this.progress.dismiss();
        super.onPostExecute(detailResult);
    }
}
