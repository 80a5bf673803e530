/*
 * Loads a shop home page in an AsyncTask and then shows it. The constructor creates and shows a
 * loading dialog at once. The background step requests the wsindex page with the action's
 * parameters and keeps the parsed ShopHomeResult. onPostExecute then starts BaseActivity with that
 * result, adds a WeShopShopHomeView to the given container, or shows an error, and dismisses the
 * dialog.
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
import cn.ralrotra.client2414455.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {

    private ActionItem actionItem;
    private Intent intent;
    private RelativeLayout.LayoutParams layoutParams;
    private Context context;
    // below 0 the shop home view is added to the container; 0 starts an activity, 1 starts it for a result
    private int mode;
    private LayoutRelative container;
    private ShopHomeResult shopHome;
    private LoadingDialog dialog;
    private InnerItem innerItem;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadShopHome();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A null result means the request threw; a failed status shows the server's message
        // instead. Both error paths cast the context to Activity.
        if(shopHome!=null){
            if(shopHome.status.success){
                if(mode>=0){
                    intent = new Intent(context,BaseActivity.class);
                    intent.putExtra("ShopHomeIndex", shopHome);
                    intent.putExtra("ActionItem",actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID",actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem",innerItem);
                    // setFlags replaces any flags, so the intent carries only
                    // FLAG_ACTIVITY_NO_HISTORY when keepHistory is false.
                    if(!actionItem.keepHistory){
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // A mode above 1 builds the intent but starts nothing.
                    if(mode==0){
                        context.startActivity(intent);
                    }else if(mode==1){
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                }else{
                    // Here the context must be a BaseActivity, and container and layoutParams must
                    // be non-null, since the view is bound to the cast context and added to the
                    // container.
                    WeShopShopHomeView homeView = new WeShopShopHomeView(context);	
                    homeView.setLayoutParams(layoutParams);
                    homeView.bind((BaseActivity)context,actionItem, shopHome);
                    container.addView(homeView);
                }
            }else{
                ActionLauncher.showError((Activity)context,shopHome.status.message, shopHome.status);
            }
        }else{
              ActionLauncher.showError((Activity)context,context.getString(R.string.error_connect_retry), null);
        }
        // Dismissed here on every outcome.
        dialog.dismiss();
        super.onPostExecute(result);
    }

    public ShopHomeLoadTask(Context context,ActionItem actionItem,
            int mode, InnerItem innerItem,LayoutRelative container,RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode=mode;
        this.innerItem =innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private ShopHomeResult loadShopHome() {
        try {
            Context mContext = this.context;
            String actionParam = actionItem.actionParam;
            String url = ServerConfig.getBaseUrl(mContext, "") + "/weshop/shop/wsindex."
                    + ServerConfig.pageExtension + "?" + actionParam
                    + ServerConfig.getCommonParams(mContext);
            // On an exception, shopHome keeps its previous value, null for a fresh task, which
            // onPostExecute treats as a connection error.
            this.shopHome = new ShopHomeResult(HttpClient.request(mContext, url, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
        return this.shopHome;
    }

}
