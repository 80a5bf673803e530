package shopserver;

import org.json.JSONObject;

import java.util.Map;

/** The map card's page: a merchant's card by its SourceID. */
final class MediaPages {

    static JSONObject mapCard(JSONObject data, Map<String, String> query) throws org.json.JSONException {
        JSONObject card = data.getJSONObject("MapCards").optJSONObject(query.getOrDefault("SourceID", ""));
        if (card == null) {
            return ShopServer.status(false, "This merchant has no card.");
        }
        return new JSONObject(card.toString()).put("StatusInfo", ShopServer.status(true, "").get("StatusInfo"));
    }
}
