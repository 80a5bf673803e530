package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.widget.RelativeLayout;

import java.io.Serializable;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.HtmlModeActivity;
import cn.ralrotra.client2414455.MapCardActivity;
import cn.ralrotra.client2414455.MediaPlayerActivity;
import cn.ralrotra.client2414455.MyCouponActivity;
import cn.ralrotra.client2414455.OptionListActivity;
import cn.ralrotra.client2414455.PaylistActivity;
import cn.ralrotra.client2414455.PhoneGap;
import cn.ralrotra.client2414455.WeShopArgueActivity;
import cn.ralrotra.client2414455.component.LayoutRelative;

import java.util.ArrayList;

/**
 * Opens what an action item stands for: by its actionType, a load task fetches the screen's data
 * and starts BaseActivity with it (mode 0), starts it for a result (mode 1), or puts the view into
 * a container (a negative mode).
 */
public final class ActionLauncher {

    public static void launch(Context context, ActionItem item, InnerItem innerItem) {
        // Mode 0 with no container: the screen is started normally, not for a result.
        open(context, item, "", 0, innerItem, null, null);
    }

    /** Launches with a suffix for the item's request. */
    public static void launchWithParam(Activity activity, ActionItem item, String param, LayoutRelative container,
            RelativeLayout.LayoutParams params) {
        // With a container the mode is -1 and the view goes into it; without one the mode is 0.
        open(activity, item, param, container == null ? 0 : -1, null, container, params);
    }

    /** Launches for a result, which the listener is told of. */
    public static void launchAction(Activity activity, ActionItem item, ActivityResultListener listener,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        ((BaseActivity) activity).addListener(listener);
        // The activity must be a BaseActivity because of the cast. The listener is added before
        // opening, so it is in place when the result arrives.
        open(activity, item, "", container == null ? 1 : -1, null, container, params);
    }

    /**
     * Codes: 1 opens the module page item.pageId (LoadPageTask), 2 the item list named by the
     * item's param, 3 the person card of the item's module and action, 4 its commodity detail and 5
     * its post's detail, 210 the user's addresses to pick one from (ModuleDataTask), 211 the form
     * for a first address, 50 plays the media at the item's param (MediaPlayerActivity), 51 the
     * card of the merchant item.sourceId (MapCardActivity), 270 the option list
     * (OptionListActivity), 6 the action form of the item's module and action (ActionLoadTask),
     * 200010 the shop home of the param's shop (ShopHomeLoadTask), 280 the shops near the user
     * (ShopListTask), 290 the friends' dynamics (FriendDynamicLoadTask), 232 my orders of the
     * param's FilterType (FilterLoadTask), 233 the order detail, 244 the order's logistics and 245
     * its dispute, of the orders that the param names, 220 the product page of the item's action id
     * (DetailLoadTask), 260 my coupons (MyCouponActivity), 200006 the phone-code login, 200008 the
     * account page (UserInfoLoadTask), 200009 the personal centre of the param's user
     * (LoadHomePageTask), 240 my messages with the param's user (UserMessageTask), 230 the cart's
     * checkout (CartLoadTask), 10 the web pay page at the item's data, or with actionId 20 the web address in
     * item.sourceId: in the web shell after the start-up ad (PhoneGap), or with show mode 1 in the
     * full-screen HTML page (HtmlModeActivity), 7 the article of the item's module and action at the
     * original address item.sourceId (ContentShowView), 8 the embedded browser at item.sourceId
     * (InnerWebView), 222 the comments that the param names (to approve with ActionID 222), 246 the
     * evaluation of the goods that the param names, 231 the order submit page that the param names
     * (WeShopOrderSubmitView), 234 the pay types for the item (PaylistActivity), 241 the shopping
     * cart (ProductTask), as 250 does.
     */
    static void open(Context context, ActionItem item, String param, int mode, InnerItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        // An unknown code falls to default and opens nothing.
        switch (item.actionType) {
        case 1:
            new LoadPageTask(context, item, param, mode, innerItem, container, params).execute();
            break;
        case 2:
        case 3:
        case 4:
        case 5:
        case 210:
            new ModuleDataTask(context, item, param, mode, innerItem).execute();
            break;
        case 50:
        case 51:
            // 50 and 51 ignore mode and keepHistory and always start the screen plainly.
            context.startActivity(new Intent(context, item.actionType == 50 ? MediaPlayerActivity.class
                    : MapCardActivity.class).putExtra("ActionItem", item));
            break;
        case 211:
            start(context, new Intent(context, BaseActivity.class).putExtra("IsModify", false).putExtra("IsFirst", true)
                    .putExtra("ActionItem", item), item, mode);
            break;
        case 260:
            start(context, new Intent(context, MyCouponActivity.class).putExtra("ActionItem", item), item, mode);
            break;
        case 270:
            // Only isExtends is passed; this intent carries no ActionItem.
            start(context, new Intent(context, OptionListActivity.class).putExtra("isExtends", true), item, mode);
            break;
        case 6:
            new ActionLoadTask(context, item, param, 0, mode, innerItem, container, params).execute();
            break;
        case 200010:
            new ShopHomeLoadTask(context, item, mode, innerItem, container, params).execute();
            break;
        case 280:
            new ShopListTask(context, item, mode, new ArrayList(), 1, innerItem, container, params).execute();
            break;
        case 290:
            new FriendDynamicLoadTask(context, item, mode, innerItem, container, params).execute();
            break;
        case 232:
            new FilterLoadTask(context, item, mode, innerItem, container, params).execute();
            break;
        case 233:
            start(context, BaseActivity.class, item, mode, "OrderDetail", item.actionParam);
            break;
        case 244:
            start(context, BaseActivity.class, item, mode, "Logistic", item.actionParam);
            break;
        case 245:
            start(context, WeShopArgueActivity.class, item, mode, "ActionParam", item.actionParam);
            break;
        case 220:
            // No mode or container is passed, so 220 never starts for a result or inside a
            // container.
            new DetailLoadTask(context, item, innerItem, item.actionId).execute();
            break;
        case 200006:
            start(context, BaseActivity.class, item, mode, "WeShopLogin", item.actionParam);
            break;
        case 200008:
            new UserInfoLoadTask(context, item, mode).execute();
            break;
        case 200009:
            new LoadHomePageTask(context, item, mode, innerItem, container, params).execute();
            break;
        case 240:
            new UserMessageTask(context, item, mode, innerItem, container, params).execute();
            break;
        case 230:
            new CartLoadTask(context, item, mode).execute();
            break;
        case 10:
            // Only actionId 20 opens item.sourceId in the web screens. Any other 10 hands
            // item.data to the system's ACTION_VIEW, ignoring mode and keepHistory.
            if (item.actionId == 20) {
                start(context, new Intent(context, item.showMode == 1 ? HtmlModeActivity.class : PhoneGap.class)
                        .putExtra("url", item.sourceId).putExtra("ActionItem", item), item, mode);
                break;
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(item.data)));
            break;
        case 7:
            // 7 and 8 pass item.sourceId, not item.actionParam.
            start(context, BaseActivity.class, item, mode, "ContentShow", item.sourceId);
            break;
        case 8:
            start(context, BaseActivity.class, item, mode, "WebUrl", item.sourceId);
            break;
        case 222:
            start(context, BaseActivity.class, item, mode, "CommentList", item.actionParam);
            break;
        case 246:
            start(context, BaseActivity.class, item, mode, "OrderInfo", item.actionParam);
            break;
        case 231:
            start(context, BaseActivity.class, item, mode, "OrderSubmit", item.actionParam);
            break;
        case 234:
            start(context, new Intent(context, PaylistActivity.class).putExtra("ActionItem", item), item, mode);
            break;
        case 241:
        case 250:
            // 241 and 250 both open the cart.
            new ProductTask(context, item, mode, innerItem, container, params).execute();
            break;
        default:
            break;
        }
    }

    /** Starts the screen with the item and the extra, for a result (60234) in mode 1. */
    static void start(Context context, Class<?> screen, ActionItem item, int mode, String key, Serializable value) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(key, value);
        intent.putExtra("ActionItem", item);
        start(context, intent, item, mode);
    }

    /** Starts the intent, without history when the item keeps none, for a result (60234) in mode 1. */
    static void start(Context context, Intent intent, ActionItem item, int mode) {
        // setFlags replaces any flags already on the intent instead of adding to them.
        if (!item.keepHistory) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        // Mode 1 needs an Activity context. Any other mode, including a negative one, starts
        // plainly, because these paths ignore containers.
        if (mode == 1) {
            ((Activity) context).startActivityForResult(intent, 60234);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Shows the message in a dialog; safe to call from any thread. The status is the reply the
     * message came from, null when the request itself failed.
     */
    public static void showError(final Activity activity, final String message, ApiResult status) {
        // runOnUiThread runs at once on the UI thread and posts from any other thread. The
        // activity must still be alive to show the dialog.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                new AlertDialog.Builder(activity).setTitle(cn.ralrotra.client2414455.R.string.dialog_title).setIcon(cn.ralrotra.client2414455.R.drawable.icon_dialog).setMessage(message)
                        .setPositiveButton(cn.ralrotra.client2414455.R.string.dialog_close, null).show();
            }
        });
    }

    /**
     * Shows why a module list didn't come, when it didn't: null means the server could not be
     * reached. Returns whether it failed.
     */
    public static boolean showFailure(Activity activity, ListData data) {
        // Both cases show a dialog. When data is not null, data.status must not be null.
        if (data == null) {
            showError(activity, activity.getString(cn.ralrotra.client2414455.R.string.error_connect_retry), null);
        } else if (!data.status.success) {
            showError(activity, data.status.message, data.status);
        }
        // True for both no reply and a failed reply, so callers can stop at once.
        return data == null || !data.status.success;
    }

    /** A failed result's menu entries: its actions, then Submit (load again) when it is not completed, then Cancel. */
    public static CharSequence[] menuItems(Context context, ApiResult result) {
        // Actions plus Cancel, plus Submit when not completed. For example, 2 actions give 4
        // entries (a0, a1, Submit, Cancel), or 3 if completed. completed must not be null when it
        // is unboxed.
        int count = result.actions.size() + (result.completed.booleanValue() ? 1 : 2);
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < result.actions.size(); i++) {
            items[i] = result.actions.get(i).name;
        }
        if (!result.completed.booleanValue()) {
            // count - 2 is the first slot after the actions.
            items[count - 2] = context.getString(cn.ralrotra.client2414455.R.string.submit);
        }
        items[count - 1] = context.getString(cn.ralrotra.client2414455.R.string.cancel);
        return items;
    }

    /** Shows the failed result's menu of those entries. */
    public static void showMenu(Context context, ApiResult result, CharSequence[] items, DialogInterface.OnClickListener listener) {
        // The title reads as the service type, a colon, then the result's label.
        new AlertDialog.Builder(context).setTitle(context.getString(cn.ralrotra.client2414455.R.string.service_type) + ":" + result.label)
                .setIcon(cn.ralrotra.client2414455.R.drawable.emal).setItems(items, listener).show();
    }
}
