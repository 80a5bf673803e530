/*
 * Fetches a module page in the background, then either opens it in a new BaseActivity or embeds it
 * in a given layout, depending on mode. The constructor shows a loading dialog at once.
 * doInBackground stores the DialogHelper.requestPage result in a field, and onPostExecute reads
 * that field, dispatches it, reports errors through ActionLauncher and dismisses the dialog. The
 * request path joins the item's action parameter with the url string.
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
import cn.ralrotra.client2414455.view.ModulePageView;

/**
 * 加载模块列表
 *
 */
public final class LoadPageTask extends AsyncTask {

    private Intent intent;
    private LoadingDialog dialog;
    private Context context;
    private ActionItem item;
    private InnerItem innerItem;
    /**
     * Mode 0 starts the page activity and 1 starts it for a result, while a negative value embeds
     * a ModulePageView into layout instead. Any other non-negative value builds the intent without
     * starting it.
     */
    private int mode;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams params;
    /**
     * Set by loadPage on the background thread and read in onPostExecute; stays null when the
     * request throws.
     */
    private PageBinder result;
    private String url;
    

    @Override
    protected Object doInBackground(Object... objs){
        return loadPage();
    }

    @Override
    protected void onPostExecute(Object obj){
    	PageBinder result = (PageBinder)obj;
        if (this.result != null)
        {
            if (this.result.status.success)
            {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ModulePage", this.result);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Items that don't keep history launch with NO_HISTORY, so the page is not
                    // kept on the back stack once the user leaves it.
                    if (!item.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0){
                        context.startActivity(intent);
                    }
                    else if (mode == 1){
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // Embedded mode casts the context to BaseActivity, so it requires one.
                    ModulePageView modulePage = new ModulePageView(context);
                    modulePage.setLayoutParams(params);
                    modulePage.setup((BaseActivity)context, item, this.result);
                    layout.addView(modulePage);
                }
            }
            else
            {
                ActionLauncher.showError((Activity)context, this.result.status.message, this.result.status);
            }
        }
        else
        {
            // A null result, left by a thrown request, shows the retry-connection message with no
            // status.
            ActionLauncher.showError((Activity)context, context.getString(R.string.error_connect_retry), null);
        }
        // The dialog is dismissed after each outcome above.
        dialog.dismiss();
        super.onPostExecute(result);
        return;
    }

    public LoadPageTask(Context context, ActionItem item, String url, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.params = params;
        this.url = url;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private PageBinder loadPage()
    {
        try {
            result = DialogHelper.requestPage(this.context, item.pageId, this.item.actionParam + this.url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
