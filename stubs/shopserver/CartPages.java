/*
 * Part of the shop server's stand-in: the shopping cart's page (241), over the goods that the
 * product page's WsShopCartAdd put in the user's "Cart" (sku and count), with their products.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CartPages {

    private CartPages() {
    }

    /** The cart a row a sku, its adds summed: the product, the spec and size, price, count and whether the stock holds it. */
    static JSONObject list(JSONObject data, java.util.Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONObject user = ShopServer.user(data, query);
            if (user == null) {
                return ShopServer.status(false, "Please log in first.");
            }
            JSONArray cart = ShopServer.mine(data, "Cart", user.getInt("UID"));
            JSONObject counts = new JSONObject();
            JSONArray rows = new JSONArray();
            for (int i = 0; i < cart.length(); i++) {
                String sku = String.valueOf(cart.getJSONObject(i).getInt("SkuID"));
                if (!counts.has(sku)) {
                    rows.put(sku);
                }
                counts.put(sku, counts.optInt(sku) + cart.getJSONObject(i).getInt("Num"));
            }
            JSONArray products = data.getJSONArray("Products");
            JSONArray items = new JSONArray();
            for (int r = 0; r < rows.length(); r++) {
                for (int p = 0; p < products.length(); p++) {
                    JSONObject product = products.getJSONObject(p).getJSONObject("Product");
                    JSONObject sku = product.getJSONObject("Sku");
                    JSONArray skus = sku.getJSONArray("Skus");
                    for (int s = 0; s < skus.length(); s++) {
                        if (String.valueOf(skus.getJSONObject(s).optInt("ID", -1)).equals(rows.getString(r))) {
                            items.put(row(products.getJSONObject(p), s, counts.getInt(rows.getString(r))));
                        }
                    }
                }
            }
            return ShopServer.status(true, "").put("Items", items);
        }
    }

    /** The row of the product's s-th sku (spec s / sizes, size s % sizes), count of it in the cart. */
    static JSONObject row(JSONObject entry, int s, int count) throws JSONException {
        JSONObject product = entry.getJSONObject("Product");
        JSONObject sku = product.getJSONObject("Sku");
        JSONObject chosen = sku.getJSONArray("Skus").getJSONObject(s);
        JSONArray sizes = sku.getJSONArray("Sizes");
        String detail = sku.getJSONArray("Specs").getString(s / Math.max(1, sizes.length()))
                + (sizes.length() == 0 ? "" : ", " + sizes.getString(s % sizes.length()));
        String currency = sku.getJSONObject("PriceRange").getString("Currency");
        int stock = chosen.getInt("Stock");
        return new JSONObject().put("ImageUrl", entry.getJSONArray("Pictures").optString(0)).put("Title", product.getString("Title"))
                .put("Detail", detail).put("Price", currency + chosen.getString("Price"))
                .put("OldPrice", chosen.has("OldPrice") ? currency + chosen.getString("OldPrice") : "").put("Count", count)
                .put("Status", count <= stock ? "In stock" : "Only " + stock + " left").put("Tag", entry.getJSONObject("Shop").getString("Name"))
                .put("Action", new JSONObject().put("Name", product.getString("Title")).put("ActionType", 220).put("ActionID", entry.getInt("ItemID")))
                .put("ImageAction", product.getJSONObject("Action"));
    }
}
