package shopserver;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shop server's product pages over the data's Products (with their skus and stock), each
 * user's Cart and Favorites (item ids) by UID, and the Comments, each by its UserID.
 */
final class ProductPages {

    private ProductPages() {
    }

    /** The entry of the array whose key has the value, or null. */
    private static JSONObject find(JSONArray rows, String key, String value) throws JSONException {
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString(key).equals(value)) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private static int indexOf(JSONArray rows, String value) throws JSONException {
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getString(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    static JSONObject detail(JSONObject data, Map<String, String> query) throws JSONException {
        String itemId = query.getOrDefault("ItemID", "");
        JSONObject product = find(data.getJSONArray("Products"), "ItemID", itemId);
        if (product == null) {
            return ShopServer.status(false, "This product is no longer sold.");
        }
        JSONObject reply = new JSONObject(product.toString()).put("StatusInfo", ShopServer.status(true, "").get("StatusInfo"));
        JSONObject user = ShopServer.user(data, query);
        reply.getJSONObject("Product").put("Favorite", new JSONObject()
                .put("Favorited", user != null && indexOf(ShopServer.mine(data, "Favorites", user.getInt("UID")), itemId) >= 0)
                .put("AddAction", new JSONObject().put("ActionParam", "&ItemID=" + itemId)));
        reply.getJSONObject("Shop").put("Favorite", new JSONObject().put("ID", itemId));
        reply.put("Goods", new JSONObject().put("Pictures", product.getJSONArray("Pictures")));
        reply.put("BuyAction", new JSONObject().put("ActionParam", "&ItemID=" + itemId));
        return reply.put("History", new JSONObject().put("Items", ShopServer.pageOf(comments(data, query, itemId), 1, 3, new JSONObject())));
    }

    /** Adds Num of the sku to the cart when it is sold and in stock; replies how many goods the cart holds. */
    static JSONObject addToCart(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject user = ShopServer.user(data, query);
        if (user == null) {
            return ShopServer.status(false, "Please log in first.");
        }
        JSONObject product = find(data.getJSONArray("Products"), "ItemID", query.getOrDefault("ItemID", ""));
        JSONObject sku = product == null ? null
                : find(product.getJSONObject("Product").getJSONObject("Sku").getJSONArray("Skus"), "ID", query.getOrDefault("SkuId", ""));
        if (sku == null) {
            return ShopServer.status(false, "Please choose the spec and size first.");
        }
        int num = Integer.parseInt(query.getOrDefault("Num", "0"));
        if (num < 1 || num > sku.getInt("Stock")) {
            return ShopServer.status(false, "Only " + sku.getInt("Stock") + " left in stock.");
        }
        JSONArray cart = ShopServer.mine(data, "Cart", user.getInt("UID")).put(new JSONObject().put("SkuID", sku.getInt("ID")).put("Num", num));
        int count = 0;
        for (int i = 0; i < cart.length(); i++) {
            count += cart.getJSONObject(i).getInt("Num");
        }
        return ShopServer.status(true, "").put("CartCount", count);
    }

    /** The user's favourites, or null when nobody is logged in. */
    private static JSONArray favorites(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject user = ShopServer.user(data, query);
        return user == null ? null : ShopServer.mine(data, "Favorites", user.getInt("UID"));
    }

    static JSONObject addFavorite(JSONObject data, Map<String, String> query) throws JSONException {
        String itemId = query.getOrDefault("ItemID", "");
        JSONArray favorites = favorites(data, query);
        if (favorites == null) {
            return ShopServer.status(false, "Please log in first.");
        }
        if (find(data.getJSONArray("Products"), "ItemID", itemId) == null || indexOf(favorites, itemId) >= 0) {
            return ShopServer.status(false, "It can't be added to your favourites.");
        }
        favorites.put(itemId);
        return ShopServer.status(true, "").put("AddItem", new JSONObject().put("ActionParam", "&ID=" + itemId));
    }

    static JSONObject removeFavorite(JSONObject data, Map<String, String> query) throws JSONException {
        String id = query.getOrDefault("ID", "");
        JSONArray favorites = favorites(data, query);
        if (favorites == null) {
            return ShopServer.status(false, "Please log in first.");
        }
        int index = indexOf(favorites, id);
        if (index < 0) {
            return ShopServer.status(false, "It is not one of your favourites.");
        }
        favorites.remove(index);
        return ShopServer.status(true, "").put("RemoveItem", new JSONObject().put("ActionParam", "&ItemID=" + id));
    }

    /** The product's comments (with self=1 only the user's own), newest first, each deletable by its author. */
    static JSONArray comments(JSONObject data, Map<String, String> query, String itemId) throws JSONException {
        JSONArray all = data.getJSONArray("Comments");
        JSONArray rows = new JSONArray();
        JSONObject user = ShopServer.user(data, query);
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject comment = all.getJSONObject(i);
            boolean mine = user != null && comment.getInt("UserID") == user.getInt("UID");
            if (comment.optString("ItemID").equals(itemId) && (!"1".equals(query.get("self")) || mine)) {
                rows.put(new JSONObject(comment.toString()).put("Deletable", mine));
            }
        }
        return rows;
    }

    /** The rows of the page asked for, and which page of how many it is. */
    static JSONObject page(JSONArray rows, Map<String, String> query) throws JSONException {
        JSONObject paging = new JSONObject();
        JSONArray items = ShopServer.pageOf(rows, ShopServer.number(query, "CurrentPage", 1), ShopServer.number(query, "PageSize", 20), paging);
        return ShopServer.status(true, "").put("Items", items)
                .put("Page", new JSONObject().put("Current", paging.getInt("Page")).put("Total", paging.getInt("PageCount")));
    }

    static JSONObject commentPage(JSONObject data, Map<String, String> query) throws JSONException {
        return page(comments(data, query, query.getOrDefault("ItemID", "")), query);
    }

    static JSONObject addComment(JSONObject data, Map<String, String> query, String baseUrl) throws JSONException {
        JSONObject shopper = ShopServer.user(data, query);
        if (shopper == null) {
            return ShopServer.status(false, "Please log in first.");
        }
        String itemId = ShopServer.number(query, "ItemID", 0) != 0 ? query.get("ItemID") : query.getOrDefault("itemid", "");
        if (query.getOrDefault("Content", "").trim().isEmpty()) {
            return ShopServer.status(false, "Please write something.");
        }
        int id = data.optInt("NextCommentID", 100);
        data.put("NextCommentID", id + 1);
        JSONObject comment = new JSONObject().put("CommentID", id).put("ItemID", itemId)
                .put("UserID", shopper.getInt("UID")).put("HomepageUID", shopper.getInt("UID"))
                .put("UserName", shopper.getString("Name")).put("Time", "just now").put("Content", query.get("Content"))
                .put("ReplyCID", query.getOrDefault("ReplyCID", "0"))
                .put("Images", CommentPages.pictures(data, query.getOrDefault("PicIds", ""), baseUrl));
        data.getJSONArray("Comments").put(comment);
        return ShopServer.status(true, "").put("Comment", new JSONObject(comment.toString()).put("Deletable", true));
    }

    static JSONObject deleteComment(JSONObject data, Map<String, String> query) throws JSONException {
        JSONArray comments = data.getJSONArray("Comments");
        for (int i = 0; i < comments.length(); i++) {
            JSONObject comment = comments.getJSONObject(i);
            if (comment.optString("CommentID").equals(query.get("CommentID"))) {
                JSONObject user = ShopServer.user(data, query);
                if (user == null || comment.getInt("UserID") != user.getInt("UID")) {
                    return ShopServer.status(false, "You can only delete your own comments.");
                }
                comments.remove(i);
                return ShopServer.status(true, "Deleted.");
            }
        }
        return ShopServer.status(false, "That comment is gone already.");
    }
}
