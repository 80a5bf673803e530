/*
 * AsyncTask that loads a page of nearby shops and then either opens a screen with them or embeds
 * them in a container. The constructor creates and shows a loading dialog at once. doInBackground
 * fetches the list ten per page, filtered by the first district's id when the district list is not
 * empty and by id 0 otherwise. onPostExecute routes the result by type and then dismisses the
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
import cn.ralrotra.client2414455.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListTask extends AsyncTask {
  public ShopListTask(Context context, ActionItem actionItem, int type, ArrayList districtList, int pageIndex,
      InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
    this.actionItem = actionItem;
    this.context = context;
    this.type = type;
    this.container = container;
    this.params = params;
    this.districtList = districtList;
    this.pageIndex = pageIndex;
    this.progressDialog = LoadingDialog.create(context);
    progressDialog.show();
  }

  @Override
  protected final Object doInBackground(Object[] arrayOfObject) {
    return fetchShopList();
  }

  @Override
  protected final void onPostExecute(Object result) {
    ShopListResult shopList = (ShopListResult) result;
    if (shopList != null) {
      if (shopList.status.success) {
        // Type 0 starts the activity and type 1 starts it for a result; other non-negative types
        // build the intent but start nothing. Negative types add a WeShopAroundView bound to the
        // result to the container.
        if (type >= 0) {
          this.intent = new Intent(context, BaseActivity.class);
          intent.putExtra("ShopList", shopList);
          intent.putExtra("DistrictList", districtList);
          intent.putExtra("ActionItem", actionItem);
          intent.putExtra("ZID", actionItem.zid);
          intent.putExtra("ActionID", actionItem.actionId);
          intent.putExtra("SourceID", actionItem.sourceId);
          intent.putExtra("ActionParam", actionItem.actionParam);
          if (type == 0) {
            context.startActivity(intent);
          } else if (type == 1) {
            ((Activity) context).startActivityForResult(intent, 60234);
          }
        } else {
          WeShopAroundView aroundView = new WeShopAroundView(context);
          aroundView.setLayoutParams(params);
          aroundView.bind((BaseActivity) context, districtList, actionItem, shopList);
          container.addView(aroundView);
        }
      } else {
        ActionLauncher.showError((Activity) context, shopList.status.message, shopList.status);
      }
    } else {
      // A null result, from no network or from an exception in fetchShopList, shows the
      // connect-retry error.
      ActionLauncher.showError((Activity) context, context.getString(R.string.error_connect_retry), null);
    }

    progressDialog.dismiss();

    super.onPostExecute(result);
  }

  private ShopListResult fetchShopList() {
    try {
      if (AppUtil.isNetworkAvailable(context)) {
        if (districtList.size() > 0) {
          // Only the first district's id is used; that entry must be a CityItem or the cast
          // throws, and the catch below absorbs it, leaving shopList null.
          shopList = DialogHelper.loadAroundShops(context, ((CityItem) districtList.get(0)).id, "", pageIndex, 10);
        } else {
          shopList = DialogHelper.loadAroundShops(context, 0, "", pageIndex, 10);
        }
      } else {
        ActionLauncher.showError((Activity) context, context.getString(R.string.no_network), null);
      }
    } catch (Exception e) {
      e.printStackTrace();
      progressDialog.dismiss();
    }

    // Returns the field, which stays null unless a load assigned it.
    return shopList;
  }

  private ActionItem actionItem;
  private Context context;
  private LoadingDialog progressDialog;
  private int pageIndex;
  private RelativeLayout.LayoutParams params;
  private LayoutRelative container;
  private int type;
  private Intent intent;
  private ArrayList districtList = new ArrayList<CityItem>();
  private ShopListResult shopList;
}
