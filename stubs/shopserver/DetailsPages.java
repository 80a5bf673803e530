/*
 * Part of the stand-in for the shop server (see ShopServer.java): the detail pages' requests, over
 * the in-memory data seeded from shop-data.json ("Weibos").
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/** The shop server's detail pages: a post's comments and forwards, five a page. */
final class DetailsPages {

    static JSONObject weiboDetail(JSONObject data, Map<String, String> query) throws org.json.JSONException {
        JSONObject weibo = data.getJSONObject("Weibos").optJSONObject(query.getOrDefault("WeiboID", ""));
        if (weibo == null) {
            return ShopServer.status(false, "The post is gone.");
        }
        int page = ShopServer.number(query, "CurrentPage", 1);
        JSONObject detail = new JSONObject();
        for (String key : new String[] { "Comments", "Forwards" }) {
            JSONObject paging = new JSONObject();
            JSONObject rows = new JSONObject().put("Items", ShopServer.pageOf(weibo.getJSONArray(key), page, 5, paging));
            if (page < paging.getInt("PageCount")) {
                rows.put("Next", String.valueOf(page + 1));
            }
            detail.put(key, rows);
        }
        return ShopServer.status(true, "").put("Detail", detail).put("Page", new JSONObject().put("Index", page));
    }
}
