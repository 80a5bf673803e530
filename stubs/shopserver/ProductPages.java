package shopserver;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shop server's product pages: a product's detail with its skus and stock, the cart, the
 * favourites and the products' comments, over the data's Products, Cart, Favorites, Comments and
 * Shoppers (the users by their login string).
 */
final class ProductPages {

    private ProductPages() {
    }

    private static JSONObject product(JSONObject data, String itemId) throws JSONException {
        JSONArray products = data.getJSONArray("Products");
        for (int i = 0; i < products.length(); i++) {
            if (String.valueOf(products.getJSONObject(i).getInt("ItemID")).equals(itemId)) {
                return products.getJSONObject(i);
            }
        }
        return null;
    }

    /** The user of the request's login string, or null. */
    private static JSONObject shopper(JSONObject data, Map<String, String> query) throws JSONException {
        return data.getJSONObject("Shoppers").optJSONObject(query.getOrDefault("LoginStr", ""));
    }

    private static boolean favorite(JSONObject data, String itemId) throws JSONException {
        JSONArray favorites = data.getJSONArray("Favorites");
        for (int i = 0; i < favorites.length(); i++) {
            if (favorites.getString(i).equals(itemId)) {
                return true;
            }
        }
        return false;
    }

    static JSONObject detail(JSONObject data, Map<String, String> query) throws JSONException {
        String itemId = query.getOrDefault("ItemID", "");
        JSONObject product = product(data, itemId);
        if (product == null) {
            return ShopServer.status(false, "This product is no longer sold.");
        }
        JSONObject reply = ShopServer.status(true, "");
        reply.put("ItemID", product.getInt("ItemID"));
        reply.put("Product", new JSONObject().put("Title", product.getString("Title"))
                .put("Description", product.getString("Description"))
                .put("Action", product.getJSONObject("Action"))
                .put("Favorite", new JSONObject().put("Favorited", favorite(data, itemId))
                        .put("AddAction", new JSONObject().put("ActionParam", "&ItemID=" + itemId))
                        .put("RemoveAction", new JSONObject().put("ActionParam", "&ID=" + itemId)))
                .put("Sku", new JSONObject().put("Specs", product.getJSONArray("Specs"))
                        .put("Sizes", product.getJSONArray("Sizes")).put("Skus", product.getJSONArray("Skus"))
                        .put("PriceRange", new JSONObject().put("Currency", product.getString("Currency"))
                                .put("BasePrice", product.getString("BasePrice")))));
        reply.put("Shop", new JSONObject(product.getJSONObject("Shop").toString())
                .put("Favorite", new JSONObject().put("ID", itemId)));
        reply.put("Pictures", product.getJSONArray("Pictures"));
        reply.put("Goods", new JSONObject().put("Pictures", product.getJSONArray("Pictures")));
        reply.put("ShopItems", product.getJSONArray("ShopItems"));
        reply.put("UserPics", product.getJSONArray("UserPics"));
        reply.put("BuyAction", new JSONObject().put("ActionParam", "&ItemID=" + itemId));
        return reply.put("History", new JSONObject().put("Items", comments(data, query, itemId, 1, 3)));
    }

    /** Adds Num of the sku to the cart when it is sold and in stock; replies how many goods the cart holds. */
    static JSONObject addToCart(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject product = product(data, query.getOrDefault("ItemID", ""));
        if (product == null) {
            return ShopServer.status(false, "This product is no longer sold.");
        }
        int num = Integer.parseInt(query.getOrDefault("Num", "0"));
        JSONArray skus = product.getJSONArray("Skus");
        JSONObject sku = null;
        for (int i = 0; i < skus.length(); i++) {
            if (skus.getJSONObject(i).optString("ID").equals(query.get("SkuId"))) {
                sku = skus.getJSONObject(i);
            }
        }
        if (sku == null) {
            return ShopServer.status(false, "Please choose the spec and size first.");
        }
        if (num < 1 || num > sku.getInt("Stock")) {
            return ShopServer.status(false, "Only " + sku.getInt("Stock") + " left in stock.");
        }
        JSONArray cart = data.getJSONArray("Cart");
        cart.put(new JSONObject().put("ItemID", product.getInt("ItemID")).put("SkuID", sku.getInt("ID")).put("Num", num));
        int count = 0;
        for (int i = 0; i < cart.length(); i++) {
            count += cart.getJSONObject(i).getInt("Num");
        }
        return ShopServer.status(true, "").put("CartCount", count);
    }

    static JSONObject addFavorite(JSONObject data, Map<String, String> query) throws JSONException {
        String itemId = query.getOrDefault("ItemID", "");
        if (product(data, itemId) == null) {
            return ShopServer.status(false, "This product is no longer sold.");
        }
        if (favorite(data, itemId)) {
            return ShopServer.status(false, "It is one of your favourites already.");
        }
        data.getJSONArray("Favorites").put(itemId);
        return ShopServer.status(true, "").put("AddItem", new JSONObject().put("ActionParam", "&ID=" + itemId));
    }

    static JSONObject removeFavorite(JSONObject data, Map<String, String> query) throws JSONException {
        String id = query.getOrDefault("ID", "");
        JSONArray favorites = data.getJSONArray("Favorites");
        for (int i = 0; i < favorites.length(); i++) {
            if (favorites.getString(i).equals(id)) {
                favorites.remove(i);
                return ShopServer.status(true, "").put("RemoveItem", new JSONObject().put("ActionParam", "&ItemID=" + id));
            }
        }
        return ShopServer.status(false, "It is not one of your favourites.");
    }

    /** The product's comments of the page, newest first, each deletable by its author. */
    private static JSONArray comments(JSONObject data, Map<String, String> query, String itemId, int page, int pageSize)
            throws JSONException {
        JSONArray all = data.getJSONArray("Comments");
        JSONArray mine = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject comment = all.getJSONObject(i);
            if (String.valueOf(comment.getInt("ItemID")).equals(itemId)) {
                mine.put(new JSONObject(comment.toString()).put("Deletable",
                        comment.getString("Author").equals(query.getOrDefault("LoginStr", ""))));
            }
        }
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * pageSize; i < mine.length() && i < page * pageSize; i++) {
            rows.put(mine.get(i));
        }
        return rows;
    }

    static JSONObject commentPage(JSONObject data, Map<String, String> query) throws JSONException {
        int page = Integer.parseInt(query.getOrDefault("CurrentPage", "1"));
        int pageSize = Integer.parseInt(query.getOrDefault("PageSize", "20"));
        return ShopServer.status(true, "").put("Items", comments(data, query, query.getOrDefault("ItemID", ""), page, pageSize));
    }

    static JSONObject addComment(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject shopper = shopper(data, query);
        if (shopper == null) {
            return ShopServer.status(false, "Please log in first.");
        }
        if (product(data, query.getOrDefault("ItemID", "")) == null) {
            return ShopServer.status(false, "This product is no longer sold.");
        }
        if (query.getOrDefault("Content", "").trim().isEmpty()) {
            return ShopServer.status(false, "Please write something.");
        }
        JSONArray comments = data.getJSONArray("Comments");
        int id = data.optInt("NextCommentID", 100);
        data.put("NextCommentID", id + 1);
        JSONObject comment = new JSONObject().put("CommentID", id).put("ItemID", Integer.parseInt(query.get("ItemID")))
                .put("UserID", shopper.getInt("UserID")).put("HomepageUID", shopper.getInt("UserID"))
                .put("NickName", shopper.getString("NickName")).put("Avatar", "").put("Time", "just now")
                .put("Content", query.get("Content")).put("ReplyCID", query.getOrDefault("ReplyCID", "0"))
                .put("Author", query.get("LoginStr"));
        comments.put(comment);
        return ShopServer.status(true, "").put("Comment", new JSONObject(comment.toString()).put("Deletable", true));
    }

    static JSONObject deleteComment(JSONObject data, Map<String, String> query) throws JSONException {
        JSONArray comments = data.getJSONArray("Comments");
        for (int i = 0; i < comments.length(); i++) {
            JSONObject comment = comments.getJSONObject(i);
            if (String.valueOf(comment.getInt("CommentID")).equals(query.get("CommentID"))) {
                if (!comment.getString("Author").equals(query.getOrDefault("LoginStr", ""))) {
                    return ShopServer.status(false, "You can only delete your own comments.");
                }
                comments.remove(i);
                return ShopServer.status(true, "Deleted.");
            }
        }
        return ShopServer.status(false, "That comment is gone already.");
    }
}
