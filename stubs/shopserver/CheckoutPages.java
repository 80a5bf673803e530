/*
 * Part of the shop server's stand-in: the checkout pages, over each user's cart ("Carts", by UID;
 * buy now's goods under "<UID>/buy"), the sellers' promotions, coupons and freight
 * ("CartSellers") and the "Orders" that a submit makes; the web pay page stands in for the
 * payment service: an order is paid only when that page is confirmed (Confirm=1). The "Bookings"
 * are booked by the day on the order submit page: the days and coupon whose price was last
 * counted stay as the user's draft, which the pay types' page (PayGet) makes an order of.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class CheckoutPages {

    private CheckoutPages() {
    }

    /** The checkout cart of the id (the user's UID, or buy now's "<UID>/buy") when it is the session user's; else null. */
    private static JSONArray cartOf(JSONObject data, Map<String, String> query, String id) throws JSONException {
        JSONObject user = ShopServer.user(data, query);
        String uid = user == null ? null : String.valueOf(user.getInt("UID"));
        return uid != null && (id.equals(uid) || id.equals(uid + "/buy")) ? ShopServer.mine(data, "Carts", id) : null;
    }

    /** Buy now's goods: BuyCount of the product's sku (SkuID) at its size's price; null when there is no such sku. */
    private static JSONArray bought(JSONObject data, Map<String, String> query) throws JSONException {
        JSONArray products = data.getJSONArray("Products");
        for (int p = 0; p < products.length(); p++) {
            JSONObject entry = products.getJSONObject(p);
            JSONArray skus = entry.getJSONObject("Product").getJSONObject("Sku").getJSONArray("Skus");
            for (int s = 0; entry.optString("ItemID").equals(query.get("ItemID")) && s < skus.length(); s++) {
                if (skus.getJSONObject(s).optString("ID").equals(query.get("SkuID"))) {
                    JSONObject row = CartPages.row(entry, s, ShopServer.number(query, "BuyCount", 1));
                    return new JSONArray().put(new JSONObject().put("ItemID", entry.getInt("ItemID"))
                            .put("Title", row.getString("Title") + " (" + row.getString("Detail") + ")").put("ImageUrl", row.getString("ImageUrl"))
                            .put("SellerID", entry.getJSONObject("Shop").getInt("OwnerUID"))
                            .put("Price", skus.getJSONObject(s).getDouble("Price")).put("Count", row.getInt("Count")));
                }
            }
        }
        return null;
    }

    private static boolean contains(JSONArray array, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject seller(JSONObject data, int id) throws JSONException {
        return data.getJSONObject("CartSellers").getJSONObject(String.valueOf(id));
    }

    /** Buy now's goods (ItemID, SkuID, BuyCount), else the user's cart, by seller, the default address and a fresh identity for one submit. */
    static JSONObject cart(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONObject me = ShopServer.user(data, query);
            if (me == null) {
                return ShopServer.status(false, "Please log in first.");
            }
            String user = String.valueOf(me.getInt("UID"));
            JSONArray lines = ShopServer.mine(data, "Carts", user);
            if (query.containsKey("SkuID")) {
                lines = bought(data, query);
                if (lines == null) {
                    return ShopServer.status(false, "Please choose the spec and size first.");
                }
                data.getJSONObject("Carts").put(user += "/buy", lines);
            }
            if (lines.length() == 0) {
                return ShopServer.status(false, "Your cart is empty.");
            }
            JSONArray sellers = new JSONArray();
            JSONObject bySeller = new JSONObject();
            for (int i = 0; i < lines.length(); i++) {
                JSONObject line = lines.getJSONObject(i);
                String id = String.valueOf(line.getInt("SellerID"));
                if (!bySeller.has(id)) {
                    JSONObject info = seller(data, line.getInt("SellerID"));
                    bySeller.put(id, new JSONObject().put("SellerID", line.getInt("SellerID")).put("Seller", info.getString("Name"))
                            .put("Promo", info.optString("Promo")).put("Gifts", info.optJSONArray("Gifts"))
                            .put("Coupons", info.getJSONArray("Coupons")).put("Items", new JSONArray()));
                    sellers.put(bySeller.get(id));
                }
                bySeller.getJSONObject(id).getJSONArray("Items").put(line);
            }
            JSONArray receivers = AddressesPages.receivers(data, query);
            JSONObject receiver = null;
            for (int i = 0; i < receivers.length(); i++) {
                if (receiver == null || receivers.getJSONObject(i).getBoolean("IsDefault")) {
                    receiver = receivers.getJSONObject(i);
                }
            }
            int identity = data.optInt("NextOrderIdentity", 1);
            data.put("NextOrderIdentity", identity + 1);
            return ShopServer.status(true, "").put("CartID", user).put("OrderIdentity", user + "-" + identity)
                    .put("HasReceiver", receiver != null).put("Receiver", receiver).put("Sellers", sellers)
                    .put("Action", new JSONObject().put("Name", "More goods").put("ActionType", 2).put("ZID", 2)
                            .put("ActionID", 1).put("ActionParam", "&ListID=1"));
        }
    }

    /** Takes the counts the user typed (Count_<ItemID>) into the cart. */
    static JSONObject count(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONArray lines = cartOf(data, query, query.getOrDefault("CartID", ""));
            if (lines == null) {
                return ShopServer.status(false, "Please log in first.");
            }
            for (int i = lines.length() - 1; i >= 0; i--) {
                int count = ShopServer.number(query, "Count_" + lines.getJSONObject(i).getInt("ItemID"), -1);
                if (count == 0) {
                    lines.remove(i);
                } else if (count > 0) {
                    lines.getJSONObject(i).put("Count", count);
                }
            }
            return ShopServer.status(true, "");
        }
    }

    private static double goods(JSONArray lines, int sellerId) throws JSONException {
        double sum = 0;
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            sum += line.getInt("SellerID") == sellerId ? line.getDouble("Price") * line.getInt("Count") : 0;
        }
        return sum;
    }

    /** A seller's freight to the city: code -1 not delivered, 0 free (over the seller's FreeOver), 1 its price. */
    private static JSONObject freightOf(JSONObject data, JSONArray lines, int sellerId, int cityId) throws JSONException {
        JSONObject info = seller(data, sellerId);
        JSONObject entry = new JSONObject().put("SellerID", sellerId).put("Price", "");
        if (!contains(info.getJSONArray("Cities"), String.valueOf(cityId))) {
            return entry.put("Code", -1).put("Text", info.getString("Name") + " does not deliver there");
        }
        if (info.getDouble("FreeOver") > 0 && goods(lines, sellerId) >= info.getDouble("FreeOver")) {
            return entry.put("Code", 0).put("Text", "Free");
        }
        return entry.put("Code", 1).put("Text", "Freight").put("Price", String.valueOf(info.getDouble("Freight")));
    }

    static JSONObject freight(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONArray lines = cartOf(data, query, query.getOrDefault("cartId", ""));
            if (lines == null) {
                return ShopServer.status(false, "Please log in first.");
            }
            JSONArray entries = new JSONArray();
            JSONObject seen = new JSONObject();
            for (int i = 0; i < lines.length(); i++) {
                int sellerId = lines.getJSONObject(i).getInt("SellerID");
                if (!seen.has(String.valueOf(sellerId))) {
                    seen.put(String.valueOf(sellerId), true);
                    entries.put(freightOf(data, lines, sellerId, ShopServer.number(query, "cityId", 0)));
                }
            }
            return ShopServer.status(true, "").put("Freights", entries);
        }
    }

    /** Makes one order a seller from the cart, to the receiver, once an identity; the cart empties. */
    static JSONObject submit(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            String cartId = query.getOrDefault("CartID", "");
            JSONArray lines = cartOf(data, query, cartId);
            if (lines == null) {
                return ShopServer.status(false, "Please log in first.");
            }
            JSONObject receiver = null;
            JSONArray receivers = AddressesPages.receivers(data, query);
            for (int i = 0; i < receivers.length(); i++) {
                if (receivers.getJSONObject(i).getInt("ID") == ShopServer.number(query, "ReceiverId", -1)) {
                    receiver = receivers.getJSONObject(i);
                }
            }
            JSONArray used = data.has("UsedOrderIdentities") ? data.getJSONArray("UsedOrderIdentities") : new JSONArray();
            if (contains(used, query.getOrDefault("OrderIdentity", ""))) {
                return ShopServer.status(false, "This order has been submitted already.");
            } else if (lines.length() == 0) {
                return ShopServer.status(false, "Your cart is empty.");
            } else if (receiver == null) {
                return ShopServer.status(false, "Please choose a delivery address.");
            }
            JSONArray orders = data.getJSONArray("Orders");
            JSONArray made = new JSONArray();
            for (int i = 0; i < lines.length(); i++) {
                int sellerId = lines.getJSONObject(i).getInt("SellerID");
                JSONObject order = null;
                for (int j = 0; j < made.length(); j++) {
                    order = made.getJSONObject(j).getInt("SellerID") == sellerId ? made.getJSONObject(j) : order;
                }
                if (order == null) {
                    JSONObject freight = freightOf(data, lines, sellerId, receiver.getInt("City"));
                    if (freight.getInt("Code") < 0) {
                        return ShopServer.status(false, freight.getString("Text") + ".");
                    }
                    int id = orders.getJSONObject(orders.length() - 1).getInt("ID") + 1 + made.length();
                    order = new JSONObject().put("ID", id).put("Status", 3).put("State", "To pay").put("Title", "Order " + id)
                            .put("Seller", seller(data, sellerId).getString("Name")).put("SellerID", sellerId).put("Buyer", ShopServer.user(data, query).getInt("UID"))
                            .put("ReceiverID", receiver.getInt("ID")).put("Note", query.getOrDefault("sellerComment_" + sellerId, ""))
                            .put("Freight", freight.getInt("Code") == 1 ? Double.parseDouble(freight.getString("Price")) : 0)
                            .put("Paid", 0).put("Items", new JSONArray()).put("Parcels", new JSONArray());
                    JSONArray coupons = seller(data, sellerId).getJSONArray("Coupons");
                    for (int j = 0; j < coupons.length(); j++) {
                        if (coupons.getJSONObject(j).getInt("ID") == ShopServer.number(query, "counponId_" + sellerId, 0)) {
                            order.getJSONArray("Items").put(new JSONObject().put("ItemID", 0).put("ImageUrl", "")
                                    .put("Title", coupons.getJSONObject(j).getString("Name")).put("Count", 1)
                                    .put("Price", -coupons.getJSONObject(j).getDouble("Value")));
                        }
                    }
                    made.put(order);
                }
                JSONObject line = lines.getJSONObject(i);
                order.getJSONArray("Items").put(new JSONObject().put("ItemID", line.getInt("ItemID")).put("Title", line.getString("Title"))
                        .put("ImageUrl", line.optString("ImageUrl")).put("Price", line.getDouble("Price")).put("Count", line.getInt("Count")));
            }
            StringBuilder tids = new StringBuilder();
            double payable = 0;
            for (int j = 0; j < made.length(); j++) {
                orders.put(made.get(j));
                tids.append(j == 0 ? "" : ",").append(made.getJSONObject(j).getInt("ID"));
                payable += payable(made.getJSONObject(j));
            }
            data.put("UsedOrderIdentities", used.put(query.getOrDefault("OrderIdentity", "")));
            data.getJSONObject("Carts").put(cartId, new JSONArray());
            JSONArray types = new JSONArray();
            String[] names = { "", "Wallet", "Bank card", "Web pay", "", "UMS pay" };
            for (int type : new int[] { 1, 2, 3, 5 }) {
                types.put(new JSONObject().put("Name", names[type]).put("ActionID", type));
            }
            return ShopServer.status(true, "").put("NeedPay", payable > 0).put("TIDs", tids.toString()).put("PayTypeList", types)
                    .put("ToUID", made.getJSONObject(0).getInt("SellerID"));
        }
    }

    private static double payable(JSONObject order) throws JSONException {
        double sum = order.getDouble("Freight") - order.getDouble("Paid");
        for (int i = 0; i < order.getJSONArray("Items").length(); i++) {
            JSONObject item = order.getJSONArray("Items").getJSONObject(i);
            sum += item.getDouble("Price") * item.getInt("Count");
        }
        return Math.max(0, sum);
    }

    /** The orders of TIDs; null when one is not there. */
    private static JSONArray orders(JSONObject data, Map<String, String> query) throws JSONException {
        JSONArray found = new JSONArray();
        for (String tid : query.getOrDefault("TIDs", "").split(",")) {
            JSONArray orders = data.getJSONArray("Orders");
            int before = found.length();
            for (int i = 0; i < orders.length(); i++) {
                if (String.valueOf(orders.getJSONObject(i).getInt("ID")).equals(tid)) {
                    found.put(orders.get(i));
                }
            }
            if (found.length() == before) {
                return null;
            }
        }
        return found;
    }

    private static double payable(JSONArray orders) throws JSONException {
        double sum = 0;
        for (int i = 0; i < orders.length(); i++) {
            sum += payable(orders.getJSONObject(i));
        }
        return sum;
    }

    /** What the pay type needs to pay the orders. */
    static JSONObject pay(JSONObject data, Map<String, String> query, String baseUrl) throws JSONException {
        synchronized (data) {
            JSONArray orders = orders(data, query);
            if (orders == null) {
                return ShopServer.status(false, "No such order.");
            } else if (payable(orders) <= 0) {
                return ShopServer.status(false, "These orders are paid already.");
            }
            String tids = query.get("TIDs");
            String total = String.format("%.2f", payable(orders));
            String sign = "S" + Integer.toHexString((tids + total).hashCode());
            String[] payData = { "", "out_trade_no=" + tids + "&total_fee=" + total + "&sign=" + sign, "TN" + tids.replace(',', '-'),
                    baseUrl + "/pay/WebPay.aspx?TIDs=" + tids, baseUrl + "/pay/WebPay.aspx?TIDs=" + tids,
                    "UMS|" + sign + "|" + tids + "|" + total };
            int type = ShopServer.number(query, "PayType", 0);
            if (type < 1 || type > 5) {
                return ShopServer.status(false, "No such pay type.");
            }
            return ShopServer.status(true, "").put("PayData", payData[type]).put("OrderID", tids).put("Signature", sign);
        }
    }

    /** Whether all the orders are paid. */
    static JSONObject payCheck(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONArray orders = orders(data, query);
            return orders == null ? ShopServer.status(false, "No such order.") : ShopServer.status(true, "").put("Paid", payable(orders) <= 0);
        }
    }

    /** The web pay page: the bill; confirmed (Confirm=1), the orders are paid. */
    static JSONObject webPay(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONArray orders = orders(data, query);
            if (orders == null) {
                return ShopServer.status(false, "No such order.");
            }
            String bill = String.format("To pay: %.2f", payable(orders));
            if (!"1".equals(query.get("Confirm"))) {
                return ShopServer.status(true, bill);
            }
            for (int i = 0; i < orders.length(); i++) {
                JSONObject order = orders.getJSONObject(i);
                order.put("Paid", order.getDouble("Paid") + payable(order)).put("Status", 4).put("State", "Paid");
            }
            return ShopServer.status(true, "Paid.");
        }
    }

    /** A booking's submit page, the price of its days and coupon, or the pay data of the user's draft. */
    static JSONObject booking(JSONObject data, String page, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONObject me = ShopServer.user(data, query);
            String user = me == null ? "" : String.valueOf(me.getInt("UID"));
            String id = query.getOrDefault(page.equals("/pay/payget") ? "SourceID" : "BookingID", "");
            JSONObject booking = data.getJSONObject("Bookings").optJSONObject(id);
            if (me == null) {
                return ShopServer.status(false, "Please log in first.");
            } else if (booking == null) {
                return ShopServer.status(false, "No such booking.");
            } else if (page.equals("/weshop/order/wsordersubmitpage")) {
                return ShopServer.status(true, "").put("Title", booking.getString("Title"))
                        .put("Price", String.format("¥%.2f a day", booking.getDouble("Price"))).put("MaxDays", booking.getInt("MaxDays"))
                        .put("Coupons", booking.getJSONArray("Coupons")).put("SubmitAction", new JSONObject().put("Name", "Pay")
                                .put("ActionType", 234).put("ActionID", 1).put("SourceID", id));
            }
            JSONObject drafts = data.getJSONObject("BookingDrafts");
            return page.equals("/pay/payget") ? payGet(data, booking, drafts.optJSONObject(user + "/" + id), query)
                    : price(booking, drafts, user + "/" + id, query);
        }
    }

    /** Counts the days at the booking's price, less the coupon, and keeps them as the user's draft. */
    private static JSONObject price(JSONObject booking, JSONObject drafts, String key, Map<String, String> query) throws JSONException {
        int days = ShopServer.number(query, "Days", 0);
        if (days < 1 || days > booking.getInt("MaxDays")) {
            return ShopServer.status(false, "Book from 1 to " + booking.getInt("MaxDays") + " days.");
        }
        JSONObject coupon = null;
        for (int i = 0; i < booking.getJSONArray("Coupons").length(); i++) {
            if (String.valueOf(booking.getJSONArray("Coupons").getJSONObject(i).getInt("ID")).equals(query.get("CouponID"))) {
                coupon = booking.getJSONArray("Coupons").getJSONObject(i);
            }
        }
        if (coupon == null && !query.getOrDefault("CouponID", "").isEmpty()) {
            return ShopServer.status(false, "This coupon does not serve the booking.");
        }
        double goods = booking.getDouble("Price") * days;
        double off = coupon == null ? 0 : Math.min(goods, coupon.getDouble("Value"));
        drafts.put(key, new JSONObject().put("Days", days).put("Total", goods - off));
        return ShopServer.status(true, "").put("Goods", new JSONObject().put("Days", days).put("Price", new JSONObject()
                .put("Value", String.format("%.2f", goods)))).put("Coupon", new JSONObject().put("Price", new JSONObject()
                .put("Value", String.format("%.2f", 0 - off))));
    }

    /** The pay type's data for the draft's order, made once a draft: the wallet's signed order string or the card's number. */
    private static JSONObject payGet(JSONObject data, JSONObject booking, JSONObject draft, Map<String, String> query) throws JSONException {
        int type = ShopServer.number(query, "PayType", 0);
        if (draft == null) {
            return ShopServer.status(false, "Choose the days first.");
        } else if (type != 1 && type != 2) {
            return ShopServer.status(false, "No such pay type.");
        }
        JSONArray orders = data.getJSONArray("Orders");
        if (!draft.has("OrderID")) {
            int id = orders.getJSONObject(orders.length() - 1).getInt("ID") + 1;
            orders.put(new JSONObject().put("ID", id).put("Status", 3).put("State", "To pay").put("Title", "Order " + id)
                    .put("Seller", seller(data, booking.getInt("SellerID")).getString("Name")).put("SellerID", booking.getInt("SellerID"))
                    .put("Buyer", ShopServer.user(data, query).getInt("UID")).put("Freight", 0).put("Paid", 0).put("Parcels", new JSONArray())
                    .put("Items", new JSONArray().put(new JSONObject().put("ItemID", 0).put("ImageUrl", "").put("Count", 1)
                            .put("Title", booking.getString("Title") + ", " + draft.getInt("Days") + " days").put("Price", draft.getDouble("Total")))));
            draft.put("OrderID", id);
        }
        String total = String.format("%.2f", draft.getDouble("Total"));
        String sign = "S" + Integer.toHexString((draft.getInt("OrderID") + total).hashCode());
        return ShopServer.status(true, "").put("Signature", sign).put("OrderID", type == 2 ? "TN" + draft.getInt("OrderID")
                : "out_trade_no=" + draft.getInt("OrderID") + "&total_fee=" + total + "&sign=" + sign);
    }
}
