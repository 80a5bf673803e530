package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The shop server's coupon pages over each user's "Coupons" (accepted ones and offers waiting by
 * their LogID) and "Credits" by UID, and the single-use "CouponKeys" that draw a coupon.
 */
final class CouponsPages {

    private CouponsPages() {
    }

    /** A page of the coupons (all of them without CurrentPage), the credits after the first page. */
    static JSONObject list(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject user = ShopServer.user(data, query);
        if (user == null) {
            return ShopServer.status(false, "Please log in first.");
        }
        JSONArray rows = rows(ShopServer.mine(data, "Coupons", user.getInt("UID")));
        int page = ShopServer.number(query, "CurrentPage", 1);
        JSONObject paging = new JSONObject();
        rows = ShopServer.pageOf(rows, page, ShopServer.number(query, "PageSize", Math.max(1, rows.length())), paging);
        JSONObject reply = ShopServer.status(true, "").put("Coupons", rows).put("PageInfo", paging);
        return page == 1 ? reply.put("Extras", rows(ShopServer.mine(data, "Credits", user.getInt("UID")))) : reply;
    }

    /** Accepts (or else rejects) the offer of the logId. */
    static JSONObject answer(JSONObject data, Map<String, String> query, boolean accept) throws JSONException {
        synchronized (data) {
            JSONObject user = ShopServer.user(data, query);
            JSONArray coupons = user == null ? new JSONArray() : ShopServer.mine(data, "Coupons", user.getInt("UID"));
            for (int i = 0; i < coupons.length(); i++) {
                JSONObject coupon = coupons.getJSONObject(i);
                if (!coupon.optBoolean("Accepted") && coupon.getInt("LogID") == ShopServer.number(query, "logId", -1)) {
                    if (accept) {
                        coupon.put("Accepted", true);
                    } else {
                        coupons.remove(i);
                    }
                    return ShopServer.status(true, accept ? "Accepted." : "Rejected.");
                }
            }
        }
        return ShopServer.status(false, "No coupon waits under that number.");
    }

    /** Gives the coupon of the key, first in the user's list; a key draws once. */
    static JSONObject draw(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONObject user = ShopServer.user(data, query);
            if (user == null) {
                return ShopServer.status(false, "Please log in first.");
            }
            Object template = data.getJSONObject("CouponKeys").remove(query.getOrDefault("key", ""));
            if (template == null) {
                return ShopServer.status(false, "No coupon has that key.");
            }
            JSONArray coupons = ShopServer.mine(data, "Coupons", user.getInt("UID"));
            int logId = 1;
            for (int i = 0; i < coupons.length(); i++) {
                logId = Math.max(logId, coupons.getJSONObject(i).getInt("LogID") + 1);
            }
            JSONObject coupon = new JSONObject(template.toString()).put("LogID", logId).put("Accepted", true);
            JSONArray all = new JSONArray().put(coupon);
            for (int i = 0; i < coupons.length(); i++) {
                all.put(coupons.get(i));
            }
            data.getJSONObject("Coupons").put(String.valueOf(user.getInt("UID")), all);
            return ShopServer.status(true, "").put("Coupons", rows(new JSONArray().put(coupon)));
        }
    }

    /** The rows as the app reads them: an offer's ID is its LogID, an accepted coupon's 0. */
    private static JSONArray rows(JSONArray coupons) throws JSONException {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject coupon = coupons.getJSONObject(i);
            rows.put(new JSONObject(coupon.toString()).put("ID", coupon.optBoolean("Accepted") ? 0 : coupon.optInt("LogID"))
                    .put("HasValidity", coupon.has("StartDate")));
        }
        return rows;
    }
}
