package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The shop server's order pages: my orders by filter, an order's detail, its parcels' tracking
 * and its disputes, over the "Orders" of the shop's data, each the order of its Buyer's UID.
 */
final class OrdersPages {

    private OrdersPages() {
    }

    /** The user's orders. */
    static JSONArray mine(JSONObject data, JSONObject user) throws JSONException {
        JSONArray all = data.getJSONArray("Orders");
        JSONArray mine = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optInt("Buyer") == user.getInt("UID")) {
                mine.put(all.get(i));
            }
        }
        return mine;
    }

    /** The user's orders of the FilterType (0 or none: all), a page at a time. */
    static JSONObject list(JSONObject data, Map<String, String> query) throws JSONException {
        int filter = ShopServer.number(query, "FilterType", 0);
        JSONObject user = ShopServer.user(data, query);
        if (user == null) {
            return ShopServer.status(false, "Please log in first.");
        }
        JSONArray all = mine(data, user);
        JSONArray rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject order = all.getJSONObject(i);
            if (filter == 0 || order.getInt("Status") == filter) {
                JSONObject row = new JSONObject().put("ID", order.getInt("ID")).put("Title", order.getString("Title"))
                        .put("SubTitle", order.getString("State")).put("Amount", money(total(order) + order.getDouble("Freight")))
                        .put("ToUserID", order.getInt("SellerID")).put("OrderItems", goods(order, false));
                JSONArray actions = new JSONArray().put(action("Logistics", 244, "&OID=" + order.getInt("ID")));
                if (order.optJSONArray("Disputes") == null) {
                    actions.put(action("Dispute", 245, ""));
                }
                if (order.getInt("Status") == 6) {
                    actions.put(1, action("Evaluate", 246, ""));
                }
                rows.put(row.put("Actions", actions));
            }
        }
        JSONObject paging = new JSONObject();
        rows = ShopServer.pageOf(rows, ShopServer.number(query, "CurrentPage", 1), ShopServer.number(query, "PageSize", 20), paging);
        return ShopServer.status(true, "").put("Orders", rows).put("PageCount", paging.getInt("PageCount"));
    }

    /** An order's goods lines and its summary entry, with its figures and actions. */
    static JSONObject detail(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject order = find(data, query);
        if (order == null) {
            return ShopServer.status(false, "No such order.");
        }
        int count = 0;
        for (int i = 0; i < order.getJSONArray("Items").length(); i++) {
            count += order.getJSONArray("Items").getJSONObject(i).getInt("Count");
        }
        double freight = order.getDouble("Freight");
        JSONArray actions = new JSONArray().put(action("Logistics", 244, "&OID=" + order.getInt("ID")));
        if (order.optJSONArray("Disputes") == null) {
            actions.put(action("Dispute", 245, "&OID=" + order.getInt("ID")));
        }
        return ShopServer.status(true, "").put("Items", goods(order, true).put(new JSONObject()))
                .put("Summary", new JSONObject().put("TotalCount", String.valueOf(count))
                        .put("TotalPrice", format(total(order))).put("Freight", format(freight)))
                .put("Payment", new JSONObject().put("Payable", format(total(order) + freight))
                        .put("Paid", format(order.getDouble("Paid"))))
                .put("Actions", actions);
    }

    /** An order's parcels and the tracking of the ParcelID asked for, else the first parcel's. */
    static JSONObject logistic(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject order = find(data, query);
        JSONArray parcels = order == null ? new JSONArray() : order.getJSONArray("Parcels");
        if (parcels.length() == 0) {
            return ShopServer.status(false, order == null ? "No such order." : "Nothing has been sent yet.");
        }
        JSONArray rows = new JSONArray();
        JSONArray traces = parcels.getJSONObject(0).getJSONArray("Traces");
        for (int i = 0; i < parcels.length(); i++) {
            JSONObject parcel = parcels.getJSONObject(i);
            rows.put(action(parcel.getString("Name"), 244, "&OID=" + order.getInt("ID") + "&ParcelID=" + parcel.getInt("ID")));
            if (parcel.getInt("ID") == ShopServer.number(query, "ParcelID", -1)) {
                traces = parcel.getJSONArray("Traces");
            }
        }
        return ShopServer.status(true, "").put("Parcels", rows).put("Traces", traces);
    }

    /** Files a dispute about the order (an item of it when itemid is given); the message is needed. */
    static JSONObject argue(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONObject order = find(data, query);
            if (order == null) {
                return ShopServer.status(false, "No such order.");
            }
            if (query.getOrDefault("msg", "").trim().isEmpty()) {
                return ShopServer.status(false, "Please say what went wrong.");
            }
            if (order.optJSONArray("Disputes") == null) {
                order.put("Disputes", new JSONArray());
            }
            order.getJSONArray("Disputes").put(new JSONObject().put("ItemID", ShopServer.number(query, "itemid", 0))
                    .put("ToUserID", ShopServer.number(query, "toUID", 0)).put("Message", query.get("msg")));
            order.put("State", "Disputed");
            return ShopServer.status(true, "Your dispute has been sent.");
        }
    }

    /** The user's order of the OID, or null. */
    static JSONObject find(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject user = ShopServer.user(data, query);
        JSONArray orders = user == null ? new JSONArray() : mine(data, user);
        for (int i = 0; i < orders.length(); i++) {
            if (orders.getJSONObject(i).getInt("ID") == ShopServer.number(query, "OID", -1)) {
                return orders.getJSONObject(i);
            }
        }
        return null;
    }

    /** The order's goods lines; in the detail each with its goods, badge and actions. */
    private static JSONArray goods(JSONObject order, boolean detail) throws JSONException {
        JSONArray items = order.getJSONArray("Items");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            int id = item.getInt("ItemID");
            JSONObject row = new JSONObject().put("ItemID", id).put("OrderID", order.getInt("ID"))
                    .put("ImageUrl", item.getString("ImageUrl")).put("Name", order.getString("Seller"))
                    .put("Title", item.getString("Title")).put("SubTitle", order.getString("Seller"))
                    .put("Price", money(item.getDouble("Price"))).put("Count", item.getInt("Count"));
            if (detail) {
                boolean disputed = false;
                JSONArray disputes = order.optJSONArray("Disputes");
                for (int d = 0; disputes != null && d < disputes.length(); d++) {
                    disputed |= disputes.getJSONObject(d).getInt("ItemID") == id;
                }
                JSONArray actions = new JSONArray().put(action("Logistics", 244, "&OID=" + order.getInt("ID")));
                if (!disputed) {
                    actions.put(action("Dispute", 245, "&OID=" + order.getInt("ID") + "&itemid=" + id));
                }
                row.put("Goods", new JSONObject().put("Name", item.getString("Title")).put("ActionType", 220).put("ActionID", id))
                        .put("Badge", disputed ? "Disputed" : "").put("Actions", actions);
            }
            rows.put(row);
        }
        return rows;
    }

    private static double total(JSONObject order) throws JSONException {
        double sum = 0;
        JSONArray items = order.getJSONArray("Items");
        for (int i = 0; i < items.length(); i++) {
            sum += items.getJSONObject(i).getDouble("Price") * items.getJSONObject(i).getInt("Count");
        }
        return sum;
    }

    private static String format(double amount) {
        return "¥" + String.format("%.2f", amount);
    }

    private static JSONObject money(double amount) throws JSONException {
        return new JSONObject().put("Currency", "¥").put("Value", String.format("%.2f", amount));
    }

    private static JSONObject action(String name, int type, String param) throws JSONException {
        return new JSONObject().put("Name", name).put("ActionType", type).put("ActionParam", param);
    }
}
