/*
 * The shop server stand-in's pages of a shop's home and search, the shops near the user and their
 * details, and the friends' dynamics, over the data of shop-data.json.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class ShopsPages {

    /** The shop of the shopId, or null when there is none. */
    private static JSONObject shop(JSONObject data, Map<String, String> query) throws JSONException {
        return data.getJSONObject("ShopGoods").optJSONObject(query.getOrDefault("shopId", ""));
    }

    private static JSONObject page(JSONArray rows, Map<String, String> query, String key) throws JSONException {
        JSONObject paging = new JSONObject();
        JSONArray slice = ShopServer.pageOf(rows, ShopServer.number(query, "CurrentPage", 1),
                ShopServer.number(query, "PageSize", 20), paging);
        return ShopServer.status(true, "").put(key, slice).put("Paging", paging);
    }

    /** A shop's home: its title and the first page of its goods. */
    static JSONObject shopHome(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject shop = shop(data, query);
        if (shop == null) {
            return ShopServer.status(false, "This shop is closed.");
        }
        return page(shop.getJSONArray("Items"), query, "Items").put("Title", shop.getString("Title"));
    }

    /** A page of the shop's goods whose title holds the keywords; none found is a failure. */
    static JSONObject searchItems(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject shop = shop(data, query);
        if (shop == null) {
            return ShopServer.status(false, "This shop is closed.");
        }
        String keywords = query.getOrDefault("keywords", "").toLowerCase();
        JSONArray all = shop.getJSONArray("Items");
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("Title").toLowerCase().contains(keywords)) {
                found.put(all.get(i));
            }
        }
        if (found.length() == 0 && !keywords.isEmpty()) {
            return ShopServer.status(false, "No goods match \"" + query.get("keywords") + "\".");
        }
        return page(found, query, "Items");
    }

    /** A page of the shops in the city (0: all) whose name or address holds the keyword. */
    static JSONObject aroundShops(JSONObject data, Map<String, String> query) throws JSONException {
        int city = ShopServer.number(query, "CityID", 0);
        String keyword = query.getOrDefault("Keyword", "");
        JSONArray all = data.getJSONArray("AroundShops");
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject shop = all.getJSONObject(i);
            if ((city == 0 || shop.getInt("CityID") == city)
                    && (shop.getString("Name") + " " + shop.getString("Address")).contains(keyword)) {
                found.put(shop);
            }
        }
        return page(found, query, "Shops").put("Cities", data.getJSONArray("Cities")).put("Title", "Shops near you");
    }

    static JSONObject shopDetail(JSONObject data, Map<String, String> query) throws JSONException {
        JSONArray all = data.getJSONArray("AroundShops");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("ID") == ShopServer.number(query, "locId", -1)) {
                return ShopServer.status(true, "").put("Detail", all.get(i));
            }
        }
        return ShopServer.status(false, "This shop has moved away.");
    }

    static JSONObject friendDynamics(JSONObject data, Map<String, String> query) throws JSONException {
        return page(data.getJSONArray("FriendDynamics"), query, "Items");
    }
}
