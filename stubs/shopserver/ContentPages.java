/*
 * Stand-in for the shop server's article pages, which the app's article reader shows: part of
 * the shop server's replacement (ShopServer), over the articles of shop-data.json.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/** An article of a module's action, a page at a time, or whole when it is not to be optimised. */
final class ContentPages {

    /** Whether the module's action (ZID, ActionID) is an article. */
    static boolean isArticle(JSONObject data, Map<String, String> query) throws org.json.JSONException {
        return article(data, query) != null;
    }

    private static JSONObject article(JSONObject data, Map<String, String> query) throws org.json.JSONException {
        return ShopServer.ofAction(data.getJSONArray("Contents"), query);
    }

    /**
     * The page CurrentPage of the article, ending in a link to the next one while one follows;
     * with NoOptimize=1 the whole article is its one page.
     */
    static JSONObject page(JSONObject data, Map<String, String> query) throws org.json.JSONException {
        JSONObject article = article(data, query);
        JSONArray pages = article.getJSONArray("Pages");
        boolean whole = ShopServer.number(query, "NoOptimize", 0) == 1;
        int count = whole ? 1 : pages.length();
        int page = ShopServer.number(query, "CurrentPage", 1);
        if (page < 1 || page > count) {
            return ShopServer.status(false, "The article has no page " + page + ".");
        }
        StringBuilder html = new StringBuilder();
        for (int i = whole ? 0 : page - 1; i < (whole ? pages.length() : page); i++) {
            html.append(pages.getString(i));
        }
        if (page < count) {
            html.append("<p><a href='reload:'>Next page</a></p>");
        }
        return ShopServer.status(true, "").put("Title", article.getString("Title"))
                .put("Detail", new JSONObject().put("Content", html.toString()))
                .put("ActionItems", article.getJSONArray("ActionItems"));
    }
}
