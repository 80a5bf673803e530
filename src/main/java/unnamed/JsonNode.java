package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One JSON object of a server reply; the result classes read their fields from it.
 */
public final class JsonNode {

    private final JSONObject json;

    public JsonNode(String text) throws JSONException {
        this(new JSONObject(text));
    }

    JsonNode(JSONObject json) {
        this.json = json;
    }

    /** The child object under the key, e.g. "StatusInfo"; an empty node when there is none. */
    public final JsonNode getJsonValue(String key) {
        JSONObject child = json.optJSONObject(key);
        // Never returns null, so chains such as getJsonValue("A").getString("B") need no checks.
        return new JsonNode(child == null ? new JSONObject() : child);
    }

    public final String getString(String key) {
        // JSON null and a missing key both give ""; optString alone would turn null into "null".
        return json.isNull(key) ? "" : json.optString(key, "");
    }

    public final int getInt(String key) {
        // Missing or unparsable values give 0.
        return json.optInt(key, 0);
    }

    public final double getDouble(String key) {
        return json.optDouble(key, 0);
    }

    public final boolean getBoolean(String key) {
        // Missing gives false; the string "true" also counts as true.
        return json.optBoolean(key, false);
    }

    /** The texts of the array under the key; an empty list when there is none. */
    public final ArrayList<String> getStrings(String key) {
        ArrayList<String> list = new ArrayList<String>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i, ""));
        }
        return list;
    }

    /** The objects of the array under the key; an empty list when there is none. */
    public final ArrayList<JsonNode> getList(String key) {
        ArrayList<JsonNode> list = new ArrayList<JsonNode>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that aren't objects are skipped, so the list may be shorter than the array.
            if (item != null) {
                list.add(new JsonNode(item));
            }
        }
        return list;
    }
}
