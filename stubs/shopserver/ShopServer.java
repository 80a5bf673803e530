/*
 * Stand-in for the shop server that the app talks to: a plain Java program on the JDK's
 * HttpServer. It answers the app's pages as JSON (a "StatusInfo" node carries success and
 * message), over in-memory data seeded from shop-data.json beside it.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class ShopServer {

    private final HttpServer server;
    /** The shop's data; requests read and change it. */
    final JSONObject data;
    /** Where the server answers, for the pages that link to it. */
    private final String baseUrl;

    private ShopServer(int port) throws Exception {
        data = new JSONObject(read(ShopServer.class.getResourceAsStream("shop-data.json")));
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        baseUrl = "http://localhost:" + port;
        server.createContext("/", this::handle);
        server.createContext("/web/", exchange -> WebPages.handle(exchange, data, baseUrl));
        server.createContext("/api/", exchange -> CommentPages.upload(data, exchange));
        server.createContext("/img/", this::picture);
        server.start();
    }

    /** Starts the server on the port of this machine. */
    public static ShopServer start(int port) throws Exception {
        return new ShopServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8631);
    }

    /** A picture that the data names: a plain placeholder in a colour of its own name. */
    private void picture(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean named;
        synchronized (data) {
            named = data.toString().replace("\\/", "/").contains("\"" + baseUrl + path + "\"");
        }
        if (!named) {
            send(exchange, 404, "text/plain", ("no picture " + path).getBytes("UTF-8"));
            return;
        }
        send(exchange, 200, "image/png", WebPages.image(new java.awt.Color(path.hashCode() & 0xffffff), 120, 120));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            reply(exchange);
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    private void reply(HttpExchange exchange) throws IOException, org.json.JSONException {
        String path = exchange.getRequestURI().getPath();
        int dot = path.lastIndexOf('.');
        String page = (dot > path.lastIndexOf('/') ? path.substring(0, dot) : path).toLowerCase();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            query.putAll(parse(read(exchange.getRequestBody())));
        }
        JSONObject reply;
        int code = 200;
        try {
            reply = answer(page, query);
        } catch (Exception e) {
            reply = status(false, String.valueOf(e.getMessage()));
        }
        if (reply == null) {
            code = 404;
            reply = status(false, "no page " + path);
        }
        send(exchange, code, "application/json; charset=utf-8", reply.toString().getBytes("UTF-8"));
    }

    /** Sends the body of the type with the status code. */
    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The reply to one page, or null when the server has no such page. */
    private JSONObject answer(String page, Map<String, String> query) throws Exception {
        switch (page) {
        case "/action/actionitems":
            JSONArray items = data.getJSONObject("ActionGroups").optJSONArray(query.getOrDefault("GroupID", "0"));
            if (items == null) {
                return status(false, "no action group " + query.get("GroupID"));
            }
            return status(true, "").put("ActionItems", items);
        case "/module/page":
            return modulePage(query);
        case "/module/itemlist":
            return itemList(query);
        case "/module/detail":
            return ContentPages.isArticle(data, query) ? ContentPages.page(data, query) : detail(query);
        case "/module/list":
            return moduleList(query);
        case "/weibo/detail":
            return DetailsPages.weiboDetail(data, query);
        case "/module/listdelete":
            return deleteListRow(query);
        case "/map/card":
            return MediaPages.mapCard(data, query);
        case "/weshop/user/wsreceiverlist":
            return AddressesPages.list(data, query);
        case "/weshop/user/wscitylist":
            return AddressesPages.cities(data, query);
        case "/weshop/user/wsreceiveradd":
        case "/weshop/user/wsreceivermodify":
            return AddressesPages.save(data, query);
        case "/action/form":
            return FormsPages.form(data, query);
        case "/action/submit":
            return FormsPages.submit(data, query);
        case "/action/catalog":
            return FormsPages.catalog(data, query);
        case "/action/imageview":
            return FormsPages.imageView(data, query);
        case "/weshop/shop/wsindex":
            return ShopsPages.shopHome(data, query);
        case "/weshop/shop/wssearchitems":
            return ShopsPages.searchItems(data, query);
        case "/weshop/shoploc/wslocshops":
            return ShopsPages.aroundShops(data, query);
        case "/weshop/shoploc/wslocdetails":
            return ShopsPages.shopDetail(data, query);
        case "/weshop/friend/wsfrienddynamic":
            return ShopsPages.friendDynamics(data, query);
        case "/weshop/order/wsorderlist":
            return OrdersPages.list(data, query);
        case "/weshop/order/wsorderdetail":
            return OrdersPages.detail(data, query);
        case "/weshop/order/wsorderlogistic":
            return OrdersPages.logistic(data, query);
        case "/weshop/order/wsorderargue":
            return OrdersPages.argue(data, query);
        case "/weshop/item/wsitemdetail":
            return ProductPages.detail(data, query);
        case "/weshop/order/wsshopcartadd":
            return ProductPages.addToCart(data, query);
        case "/weshop/order/wsshopcart": return CartPages.list(data, query);
        case "/weshop/item/wsfavoriteadd":
            return query.containsKey("hpUid") ? ShopAccountPages.addFavorite(data, query) : ProductPages.addFavorite(data, query);
        case "/weshop/item/wsfavoritedel":
            return ProductPages.removeFavorite(data, query);
        case "/weshop/item/wscomments":
            return ProductPages.commentPage(data, query);
        case "/weshop/item/wscommentadd":
            return ProductPages.addComment(data, query, baseUrl);
        case "/weshop/item/wscommentdel":
            return ProductPages.deleteComment(data, query);
        case "/weshop/item/wscommentapproval", "/weshop/item/wsapprovalcomments", "/weshop/order/wsorderfinish": return CommentPages.answer(data, page, query, baseUrl);
        case "/weshop/coupon/wsusercouponlist":
            return CouponsPages.list(data, query);
        case "/weshop/coupon/wsacceptcoupon":
        case "/weshop/coupon/wsrejectcoupon":
            return CouponsPages.answer(data, query, page.equals("/weshop/coupon/wsacceptcoupon"));
        case "/weshop/coupon/wsdrawcoupon":
            return CouponsPages.draw(data, query);
        case "/weshop/order/wsordercart":
            return CheckoutPages.cart(data, query);
        case "/weshop/order/wsordercartcount":
            return CheckoutPages.count(data, query);
        case "/weshop/order/wsordercartyunfeicalculator":
            return CheckoutPages.freight(data, query);
        case "/weshop/order/wsordercartsubmit":
            return CheckoutPages.submit(data, query);
        case "/weshop/order/wsorderpay":
            return CheckoutPages.pay(data, query, baseUrl);
        case "/weshop/order/wsorderpaycheck":
            return CheckoutPages.payCheck(data, query);
        case "/pay/webpay":
            return CheckoutPages.webPay(data, query);
        case "/weshop/order/wsordersubmitpage", "/weshop/order/wsordersubmitprice", "/pay/payget": return CheckoutPages.booking(data, page, query);
        case "/umspaysh/upload/qmjf":
            return status(true, "The UMS pay plugin's stand-in.");
        case "/utility/stat":
            synchronized (data) {
                data.put("Visits", data.optInt("Visits") + 1);
            }
            return status(true, "");
        case "/weshop/login/wsuserloginsendphonecode":
            return ShopAccountPages.sendCode(data, query);
        case "/weshop/login/wsuserloginbyphone":
            return ShopAccountPages.loginByPhone(data, query);
        case "/weshop/order/wsordernumber":
            return ShopAccountPages.orderNumbers(data, query);
        case "/weshop/user/wsuserinfo":
            return ShopAccountPages.userInfo(data, query);
        case "/weshop/user/wshomepage":
            return ShopAccountPages.homePage(data, query);
        case "/weshop/user/wsmessagehistory":
            return ShopAccountPages.messages(data, query);
        case "/weshop/user/wsmessagesend":
            return ShopAccountPages.send(data, query);
        case "/passport/userlogin":
            return AccountPages.login(data, query);
        case "/passport/userreg":
            return AccountPages.register(data, query);
        case "/passport/userpswedit":
            return AccountPages.changePassword(data, query);
        case "/passport/usernameedit":
            return AccountPages.changeName(data, query);
        case "/weshop/login/wsuserlogout":
            return AccountPages.logout(data, query);
        case "/utility/update":
            return AccountPages.update(data);
        case "/utility/checknew":
            return AccountPages.news(data, query);
        default:
            return null;
        }
    }

    /** The shop profile (ShopUsers) of the user whose session, made by a login page, the request carries; else null. */
    static JSONObject user(JSONObject data, Map<String, String> query) throws org.json.JSONException {
        String name = data.getJSONObject("Sessions").optString(query.getOrDefault("LoginStr", ""), null);
        JSONArray users = data.getJSONArray("ShopUsers");
        for (int i = 0; name != null && i < users.length(); i++) {
            if (users.getJSONObject(i).getString("Name").equals(name)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** The list of the id (a user's UID) under the key of the data, created empty on first use. */
    static JSONArray mine(JSONObject data, String key, Object id) throws org.json.JSONException {
        if (!data.getJSONObject(key).has(String.valueOf(id))) {
            data.getJSONObject(key).put(String.valueOf(id), new JSONArray());
        }
        return data.getJSONObject(key).getJSONArray(String.valueOf(id));
    }

    /** The entry of the module's action that the query names (ZID, ActionID), or null. */
    static JSONObject ofAction(JSONArray entries, Map<String, String> query) throws org.json.JSONException {
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            if (entry.getInt("ZID") == number(query, "ZID", -1) && entry.getInt("ActionID") == number(query, "ActionID", -1)) {
                return entry;
            }
        }
        return null;
    }

    static int number(Map<String, String> query, String key, int otherwise) {
        try {
            return Integer.parseInt(query.get(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A module page, found by its id, or else by its type and title. */
    private JSONObject modulePage(Map<String, String> query) throws org.json.JSONException {
        JSONArray pages = data.getJSONArray("Pages");
        for (int i = 0; i < pages.length(); i++) {
            JSONObject page = pages.getJSONObject(i);
            boolean byId = query.containsKey("PageID") && page.getInt("PageID") == number(query, "PageID", -1);
            boolean byType = !query.containsKey("PageID") && page.getInt("PageType") == number(query, "PageType", -1)
                    && page.getString("Title").equals(query.get("Title"));
            if (byId || byType) {
                return new JSONObject(page.toString()).put("StatusInfo", status(true, "").get("StatusInfo"));
            }
        }
        return status(false, "The page is not there any more.");
    }

    /** The rows of the page asked for, and which page of how many it is. */
    static JSONArray pageOf(JSONArray rows, int page, int pageSize, JSONObject paging) throws org.json.JSONException {
        int pageCount = Math.max(1, (rows.length() + pageSize - 1) / pageSize);
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < Math.min(rows.length(), page * pageSize); i++) {
            slice.put(rows.get(i));
        }
        paging.put("Page", Math.min(page, pageCount)).put("PageCount", pageCount);
        return slice;
    }

    private JSONObject itemList(Map<String, String> query) throws org.json.JSONException {
        JSONObject list = data.getJSONObject("ItemLists").optJSONObject(query.getOrDefault("ListID", ""));
        if (list == null) {
            return status(false, "No such list.");
        }
        JSONObject paging = new JSONObject();
        JSONArray items = pageOf(list.getJSONArray("Items"), number(query, "CurrentPage", 1), number(query, "PageSize", 20), paging);
        return status(true, "").put("Header", list.getString("Header")).put("Paging", paging).put("Items", items);
    }

    private JSONObject detail(Map<String, String> query) throws org.json.JSONException {
        JSONArray details = new JSONArray(data.getJSONArray("Details").toString());
        for (int i = 0; i < data.getJSONArray("ItemDetails").length(); i++) {
            details.put(data.getJSONArray("ItemDetails").get(i));
        }
        JSONObject detail = ofAction(details, query);
        if (detail != null) {
            return new JSONObject(detail.toString()).put("StatusInfo", status(true, "").get("StatusInfo"));
        }
        return status(false, "Nobody is listed here.");
    }

    /** A module list's page of ten rows, only those holding the keyword when there is one. */
    private JSONObject moduleList(Map<String, String> query) throws org.json.JSONException {
        JSONObject list = data.getJSONObject("Lists").optJSONObject(query.getOrDefault("RequestID", ""));
        if (list == null) {
            return status(false, "This list is empty.");
        }
        String keyword = query.getOrDefault("Keyword", "");
        JSONObject reply = status(true, "");
        JSONObject paging = new JSONObject();
        for (String key : new String[] { "Items", "SecondItems" }) {
            JSONArray rows = new JSONArray();
            JSONArray all = list.optJSONArray(key);
            for (int i = 0; all != null && i < all.length(); i++) {
                if (all.getJSONObject(i).getString("Title").contains(keyword)) {
                    rows.put(all.get(i));
                }
            }
            if (rows.length() > 0) {
                reply.put(key, pageOf(rows, number(query, "CurrentPage", 1), 10, paging));
                reply.put("PageCount", paging.getInt("PageCount"));
            }
        }
        return reply;
    }

    private JSONObject deleteListRow(Map<String, String> query) throws org.json.JSONException {
        synchronized (data) {
            JSONObject list = data.getJSONObject("Lists").optJSONObject(query.getOrDefault("RequestID", ""));
            JSONArray items = list == null ? new JSONArray() : list.getJSONArray("Items");
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).getInt("ID") == number(query, "ID", -1)) {
                    items.remove(i);
                    return status(true, "Deleted.");
                }
            }
        }
        return status(false, "That row is gone already.");
    }

    static JSONObject status(boolean success, String message) throws org.json.JSONException {
        return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
    }

    static Map<String, String> parse(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }
}
