package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import cn.ralrotra.client2414455.R;

import java.net.URLEncoder;

/**
 * The app's requests to the shop server, with its logging and image addresses.
 */
public final class DialogHelper {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** The address of the image scaled by the server to width by height; 0 leaves a side as it is. */
    public static String buildImageUrl(Context context, String url, int width, int height) {
        // A null or empty url gives an empty string, not the bare server address.
        if (url == null || url.equals("")) {
            return "";
        }
        // A url that starts with / is relative to the server and gets the base address in front.
        // Any other url is used as it is.
        String full = url.startsWith("/") ? ServerConfig.getBaseUrl(context, "") + url : url;
        // The url stays bare only when both sides are 0 or below. Width 120 and height 0 still
        // send "w=120&h=0".
        if (width <= 0 && height <= 0) {
            return full;
        }
        // Uses & when the url already has a query. "a.jpg?v=2" at 60 by 40 becomes
        // "a.jpg?v=2&w=60&h=40".
        return full + (full.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
    }

    /** The square image of that size. */
    public static String buildImageUrl(Context context, String url, int size) {
        return buildImageUrl(context, url, size, size);
    }

    /** The action items of a group; group 0 holds the home items. */
    public static ActionItemGroup loadActionItems(Context context, int groupId) throws Exception {
        return new ActionItemGroup(HttpClient.request(context, ServerConfig.getBaseUrl(context, "")
                + "/action/ActionItems." + ServerConfig.pageExtension + "?GroupID=" + groupId
                + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /**
     * Ends with "?", so callers start their query with a bare name and no &. "/module/Page" gives
     * the base address, "/module/Page.", the extension and "?".
     */
    private static String page(Context context, String page) {
        return ServerConfig.getBaseUrl(context, "") + page + "." + ServerConfig.pageExtension + "?";
    }

    /** The module page of that id; the param is the launching item's query suffix. */
    public static PageBinder requestPage(Context context, int pageId, String param) throws Exception {
        // param is appended unencoded, so it must be empty or start with &.
        return new PageBinder(HttpClient.request(context, page(context, "/module/Page") + "PageID=" + pageId + param
                + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** The module page of that type and title, as a shown page reloads itself. */
    public static PageBinder loadModule(Context context, int pageType, String title) throws Exception {
        // Only the title is URL-encoded; pageType is a number.
        return new PageBinder(HttpClient.request(context, page(context, "/module/Page") + "PageType=" + pageType
                + "&Title=" + URLEncoder.encode(title, "UTF-8") + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** One page of an item list; the param names the list. */
    public static PageData loadListPage(Context context, String param, int page, int pageSize) throws Exception {
        // param follows PageSize unencoded, so it must be empty or start with &.
        return new PageData(HttpClient.request(context, page(context, "/module/ItemList") + "CurrentPage=" + page
                + "&PageSize=" + pageSize + param + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /**
     * A detail page of a module's action. The navigation id, refresh flag, page, text option and
     * width go to the server as they are; the item and the last flag are the caller's.
     */
    public static PersonInfo loadPersonDetail(Context context, int zid, int actionId, String sourceId, String param,
            int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean flag)
            throws Exception {
        // Only sourceId is encoded. navId, refresh and param go out raw and must not break the
        // query.
        return new PersonInfo(HttpClient.request(context, page(context, "/module/Detail") + "ZID=" + zid
                + "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId, "UTF-8") + "&CurrentPage=" + page
                + "&NoOptimize=" + noOptimize + "&NavID=" + navId + "&Refresh=" + refresh + "&Width=" + width
                + param + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** One page of a module list, its rows holding the keyword when one is given. */
    public static ListData requestList(Context context, int requestId, String keyword, int page, int order,
            String param) throws Exception {
        // The keyword is encoded, so spaces and & are fine, but a null keyword throws. Pass "" for
        // none.
        return new ListData(HttpClient.request(context, page(context, "/module/List") + "RequestID=" + requestId
                + "&Keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&CurrentPage=" + page + "&Order=" + order
                + param + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** Deletes the row of that id from a module list. */
    public static ApiResult deleteListItem(Context context, int requestId, int id) throws Exception {
        // Only the StatusInfo part of the reply is kept.
        return new ApiResult(HttpClient.request(context, page(context, "/module/ListDelete") + "RequestID=" + requestId
                + "&ID=" + id + ServerConfig.getCommonParams(context), 0, true, false).getJsonValue("StatusInfo"));
    }

    /**
     * What a link in a page stands for: "action:N" is the page's action N, "actiongroup:N" the
     * action group N and "reload:url|navId" a reload of the page; any other link loads in the web
     * view. "actionitems:N" fetches group N and offers its items in a dialog.
     */
    public static UrlAction handleUrl(final Context context, String url) {
        // Only the fields of the matched case are set; the rest stay as UrlAction makes them.
        UrlAction action = new UrlAction();
        // No prefix here starts with another ("action:" differs from "actiongroup:" at the colon),
        // so the test order decides nothing.
        if (url.startsWith("action:")) {
            action.type = ActionType.ACTION;
            // The value is the text after the prefix, unparsed: "action:12" gives "12".
            action.value = url.substring("action:".length());
        } else if (url.startsWith("actiongroup:")) {
            action.type = ActionType.ACTIONGROUP;
            action.value = url.substring("actiongroup:".length());
        } else if (url.startsWith("reload:")) {
            // The added | and the -1 limit always give two parts. "reload:p.html" gives url
            // "p.html" and navId ""; "reload:p.html|5" gives navId "5".
            String[] parts = (url.substring("reload:".length()) + "|").split("\\|", -1);
            action.reload = true;
            action.url = parts[0];
            action.navId = parts[1];
        } else if (url.startsWith("actionitems:")) {
            // The text after the prefix must be a whole number, or parseInt throws. Nothing is set
            // on the returned action, and the dialog comes later from a worker thread.
            showActionGroup((Activity) context, Integer.parseInt(url.substring("actionitems:".length())));
        } else {
            // Anything unmatched, such as an http link, loads in the web view.
            action.openInWebView = true;
            action.url = url;
        }
        return action;
    }

    private static void showActionGroup(final Activity activity, final int groupId) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The request runs on this worker thread; only the dialog work goes to the UI
                    // thread.
                    final ActionItemGroup group = loadActionItems(activity, groupId);
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // A failed group shows the server's message and no dialog.
                            if (!group.status.success) {
                                ActionLauncher.showError(activity, group.status.message, group.status);
                                return;
                            }
                            // Names follow the group's order, so the tapped index which maps
                            // straight back to its item.
                            CharSequence[] names = new CharSequence[group.items.size()];
                            for (int i = 0; i < names.length; i++) {
                                names[i] = ((ActionItem) group.items.get(i)).name;
                            }
                            new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setItems(names,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            ActionLauncher.launch(activity, (ActionItem) group.items.get(which), null);
                                        }
                                    }).show();
                        }
                    });
                } catch (Exception e) {
                    // Any exception, from the request or the parsing, ends here with the retry
                    // message.
                    ActionLauncher.showError(activity, activity.getString(R.string.error_connect_retry), null);
                }
            }
        }).start();
    }

    /** The card of the merchant with that source id. */
    public static MapCard loadMapCard(Context context, String sourceId) throws Exception {
        return new MapCard(HttpClient.request(context, page(context, "/map/Card") + "SourceID="
                + URLEncoder.encode(sourceId, "UTF-8") + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** One page of a post's comments and forwards; the post is the weibo of that id. */
    public static WeiboDetail loadWeiboDetail(Context context, int weiboId, int page, boolean useCache) throws Exception {
        // This is the only request here whose third argument comes from the caller.
        return new WeiboDetail(HttpClient.request(context, page(context, "/weibo/Detail") + "WeiboID=" + weiboId
                + "&CurrentPage=" + page + ServerConfig.getCommonParams(context), 0, useCache, false));
    }

    /** The logged-in user's saved addresses. */
    public static ReceiverList fetchReceiverList(Context context) throws Exception {
        return new ReceiverList(HttpClient.request(context, page(context, "/weshop/user/WsReceiverList")
                + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** The regions below the region of that id; region 1 holds the provinces. */
    public static CityListResult loadCityList(Context context, int cityId) throws Exception {
        // cityId goes out as ParentID; 1 lists the provinces.
        return new CityListResult(HttpClient.request(context, page(context, "/weshop/user/WsCityList") + "ParentID="
                + cityId + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** Saves the changed address under its id, and makes it the default when it says so. */
    public static ApiResult modifyAddress(Context context, ReceiverInfo info) throws Exception {
        // The id, region ids and isDefault go unencoded. The four text fields are encoded and must
        // not be null. Parameter names keep their mixed case.
        return new ApiResult(HttpClient.request(context, page(context, "/weshop/user/WsReceiverModify") + "ID=" + info.id
                + "&Province=" + info.province + "&City=" + info.city + "&District=" + info.district
                + "&postCode=" + URLEncoder.encode(info.postCode, "UTF-8") + "&address=" + URLEncoder.encode(info.address, "UTF-8")
                + "&receiverName=" + URLEncoder.encode(info.receiverName, "UTF-8")
                + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber, "UTF-8") + "&IsDefault=" + info.isDefault
                + ServerConfig.getCommonParams(context), 0, true, false).getJsonValue("StatusInfo"));
    }

    /** The start-up ad's settings; the web pages' hint icon takes the same. */
    public static AdConfig loadAdConfig(Context context) throws Exception {
        return new AdConfig(HttpClient.request(context, page(context, "/web/AdSettings") + ServerConfig.getCommonParams(context),
                0, false, false));
    }

    /** Adds the web page to the collected pages. */
    public static ApiResult collectPage(Context context, String url, String title) throws Exception {
        // Both values are encoded, so a url with its own query fits in one parameter.
        return new ApiResult(HttpClient.request(context, page(context, "/web/Collect") + "Url=" + URLEncoder.encode(url, "UTF-8")
                + "&Title=" + URLEncoder.encode(title, "UTF-8") + ServerConfig.getCommonParams(context), 0, false, false)
                .getJsonValue("StatusInfo"));
    }

    /** Shows the message in a toast; safe to call from any thread. */
    public static void showToast(final Activity activity, final String message) {
        // A toast must be shown on the UI thread. runOnUiThread runs the code at once when already
        // on it.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The action form of a module's action; the param is the launching item's query suffix. */
    public static ApiFormShowList fetchActionForm(Context context, int zid, int actionId, String sourceId, String param,
            ActionItem item, boolean flag) throws Exception {
        // The base address comes from the item's serverType, not the default, and the last
        // argument passes flag on.
        return new ApiFormShowList(HttpClient.request(context, ServerConfig.getBaseUrl(context, item.serverType)
                + "/action/Form." + ServerConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
                + URLEncoder.encode(sourceId, "UTF-8") + param + ServerConfig.getCommonParams(context), 0, false, flag));
    }

    /** Sends a form's values (url-encoded) with the pressed button's action; the reply's status is the result. */
    public static ApiResult submitForm(Context context, ActionItem item, ActionItem button, String values) throws Exception {
        // This is a POST, with the values in the body. button.actionParam is appended raw, so it
        // must be empty or start with &.
        return new ApiResult(new JsonNode(HttpHelper.post(context, ServerConfig.getBaseUrl(context, item.serverType)
                + "/action/Submit." + ServerConfig.pageExtension + "?ZID=" + item.zid + "&ActionID=" + item.actionId
                + "&ButtonID=" + button.actionId + button.actionParam + ServerConfig.getCommonParams(context), values))
                .getJsonValue("StatusInfo"));
    }

    /** The viewer's page of the image of that source. */
    public static ImageEntry loadImageEntry(Context context, String sourceId) throws Exception {
        return new ImageEntry(HttpClient.request(context, page(context, "/action/ImageView") + "SourceID="
                + URLEncoder.encode(sourceId, "UTF-8") + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** One page of the shops near the user in the city (0: all), those holding the keyword. */
    public static ShopListResult loadAroundShops(Context context, int cityId, String keyword, int page, int pageSize)
            throws Exception {
        // The keyword must not be null; pass "" for none.
        return new ShopListResult(HttpClient.request(context, page(context, "/weshop/shoploc/wslocshops") + "CityID="
                + cityId + "&Keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&CurrentPage=" + page + "&PageSize="
                + pageSize + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** One page of what the user's friends did lately. */
    public static FriendDynamicResult loadFriendDynamics(Context context, int page, int pageSize) throws Exception {
        return new FriendDynamicResult(HttpClient.request(context, page(context, "/weshop/friend/wsfrienddynamic")
                + "CurrentPage=" + page + "&PageSize=" + pageSize + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** One page of my orders; the filter is the query suffix ("FilterType=N") that picks them. */
    public static OrderListResult fetchOrders(Context context, String filter, int pageSize, int page) throws Exception {
        // The filter comes straight after the "?", so it has no leading &, as in "FilterType=2".
        return new OrderListResult(HttpClient.request(context, page(context, "/weshop/order/WsOrderList") + filter
                + "&PageSize=" + pageSize + "&CurrentPage=" + page + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** The detail of the order that the query ("&OID=N") names. */
    public static OrderListData loadOrderDetail(Context context, String query) throws Exception {
        // The query is appended straight after the "?". "&OID=9" gives
        // "WsOrderDetail.<extension>?&OID=9".
        return new OrderListData(HttpClient.request(context, page(context, "/weshop/order/WsOrderDetail") + query
                + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** The parcels of an order and the tracking of the one that the query ("&OID=N[&ParcelID=M]") names. */
    public static LogisticResult queryLogistic(Context context, String query) throws Exception {
        return new LogisticResult(HttpClient.request(context, page(context, "/weshop/order/WsOrderLogistic") + query
                + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** A product's detail page; the param is the launching item's query suffix. */
    public static Detail loadDetail(Context context, long itemId, String param) throws Exception {
        // param must be empty or start with &, since it follows the item id raw.
        return new Detail(HttpClient.request(context, page(context, "/weshop/item/WsItemDetail") + "ItemID=" + itemId
                + param + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** Adds the product that the favourite action's param names, or the personal centre of its hpUid, to my favourites. */
    public static FavoriteResponse addFavorite(Context context, String param) throws Exception {
        // param comes straight after the "?", as it is.
        return new FavoriteResponse(HttpClient.request(context, page(context, "/weshop/item/WsFavoriteAdd") + param
                + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** Removes the favourite of that id. */
    public static FavoriteResponse removeFavorite(Context context, String id) throws Exception {
        // The favourite id is a string, so it is encoded.
        return new FavoriteResponse(HttpClient.request(context, page(context, "/weshop/item/WsFavoriteDel") + "ID="
                + URLEncoder.encode(id, "UTF-8") + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** One page of comments; the param names whose comments they are. */
    public static PageDataHolder loadCommentPage(Context context, String param, int page, int pageSize) throws Exception {
        // param goes after PageSize, so it starts with &. DetailCommentTask sends "&ItemID=N" for
        // page 1 of size 3.
        return new PageDataHolder(HttpClient.request(context, page(context, "/weshop/item/WsComments") + "CurrentPage="
                + page + "&PageSize=" + pageSize + param + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** One page of the comments that the param names, those the most users found useful first. */
    public static PageDataHolder getApprovalComments(Context context, String param, int page, int pageSize) throws Exception {
        return new PageDataHolder(HttpClient.request(context, page(context, "/weshop/item/WsApprovalComments") + "CurrentPage="
                + page + "&PageSize=" + pageSize + param + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /**
     * Posts a comment on the product of the shop, in reply to a comment and its author when their
     * ids are not 0, with the uploaded pictures' ids ("3,7,"); the order params ("&OID=N&itemid=M")
     * name the goods of an order that it is about, when the product's id is 0.
     */
    public static PageDataHolder postComment(Context context, long itemId, String text, long replyCid, long replyUid,
            long shopId, String picIds, String orderParams) throws Exception {
        // Only the text and picIds are encoded; orderParams goes raw and must start with & when
        // given. A plain comment sends 0, 0, 0, "" and "".
        return new PageDataHolder(HttpClient.request(context, page(context, "/weshop/item/WsCommentAdd") + "ItemID="
                + itemId + "&Content=" + URLEncoder.encode(text, "UTF-8") + "&ReplyCID=" + replyCid + "&ReplyUID="
                + replyUid + "&ShopID=" + shopId + "&PicIds=" + URLEncoder.encode(picIds, "UTF-8") + orderParams
                + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** Deletes one of the user's comments. */
    public static ApiResult deleteComment(Context context, long commentId) throws Exception {
        return new ApiResult(HttpClient.request(context, page(context, "/weshop/item/WsCommentDel") + "CommentID="
                + commentId + ServerConfig.getCommonParams(context), 0, true, false).getJsonValue("StatusInfo"));
    }

    /** The logged-in user and the shop the user keeps. */
    public static UserInfoResponse loadUserInfo(Context context) throws Exception {
        return new UserInfoResponse(HttpClient.request(context, page(context, "/weshop/user/WsUserInfo")
                + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** One page of the items of the personal centre that the param ("&hpUid=N", none: mine) names. */
    public static HomePageResult loadHomePage(Context context, String param, int page, int pageSize) throws Exception {
        return new HomePageResult(HttpClient.request(context, page(context, "/weshop/user/WsHomePage") + param
                + "&CurrentPage=" + page + "&PageSize=" + pageSize + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** My messages with the user that the param ("&toUID=N") names. */
    public static MessageHistory loadMessages(Context context, String param) throws Exception {
        return new MessageHistory(HttpClient.request(context, page(context, "/weshop/user/WsMessageHistory") + param
                + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** Sends the text to the user that the param ("&toUID=N") names. */
    public static ApiResult sendMessage(Context context, String param, String text) throws Exception {
        // param comes before &msg and must start with &, as "&toUID=N" does.
        return new ApiResult(HttpClient.request(context, page(context, "/weshop/user/WsMessageSend") + param + "&msg="
                + URLEncoder.encode(text, "UTF-8") + ServerConfig.getCommonParams(context), 0, true, false)
                .getJsonValue("StatusInfo"));
    }

    /** The user's cart for checkout; the param (buy now's "&SkuID=N&BuyCount=M") is passed on. */
    public static CartData loadCart(Context context, String param) throws Exception {
        return new CartData(HttpClient.request(context, page(context, "/weshop/order/WsOrderCart") + param
                + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** Sets the counts of the cart's goods ("&Count_<ItemID>=N..."; 0 takes one out). */
    public static ApiResult setCartCounts(Context context, String cartId, String counts) throws Exception {
        // cartId and counts go unencoded. "&Count_12=3&Count_15=0" sets item 12 to 3 and takes
        // item 15 out.
        return new ApiResult(HttpClient.request(context, page(context, "/weshop/order/WsOrderCartCount") + "CartID=" + cartId
                + counts + ServerConfig.getCommonParams(context), 0, true, false).getJsonValue("StatusInfo"));
    }

    /** Shows a progress dialog with the message. */
    public static android.app.ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable) {
        // The true argument makes the dialog indeterminate: a spinner with no progress value.
        return android.app.ProgressDialog.show(activity, title, message, true, cancelable);
    }

    /** Shows an alert with the title, message and icon. */
    public static AlertDialog showAlert(Activity activity, String title, String message, int icon) {
        // The one button has a null listener, so pressing it only dismisses the alert.
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setIcon(icon)
                .setPositiveButton(R.string.dialog_close, null).show();
    }
}
