/*
 * Part of the shop server's stand-in: its address pages, over each user's saved addresses
 * ("Receivers", by UID) and the region tree ("Regions", each with its parent's id; 1 is
 * the root) of shop-data.json.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class AddressesPages {

    /** The user's addresses, created empty on first use; null when nobody is logged in. */
    static JSONArray receivers(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject user = ShopServer.user(data, query);
        return user == null ? null : ShopServer.mine(data, "Receivers", user.getInt("UID"));
    }

    static JSONObject list(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONArray list = receivers(data, query);
            for (int i = 0; list != null && i < list.length(); i++) {
                for (String key : new String[] { "Province", "City", "District" }) {
                    list.getJSONObject(i).put(key + "Name", regionName(data, String.valueOf(list.getJSONObject(i).getInt(key))));
                }
            }
            return list == null ? ShopServer.status(false, "Please log in first.") : ShopServer.status(true, "").put("Receivers", list);
        }
    }

    static JSONObject cities(JSONObject data, Map<String, String> query) throws JSONException {
        String parent = query.getOrDefault("ParentID", "");
        if (regionName(data, parent) == null) {
            return ShopServer.status(false, "No such region.");
        }
        JSONArray regions = data.getJSONArray("Regions");
        JSONArray below = new JSONArray();
        for (int i = 0; i < regions.length(); i++) {
            if (String.valueOf(regions.getJSONObject(i).getInt("ParentID")).equals(parent)) {
                below.put(regions.get(i));
            }
        }
        return ShopServer.status(true, "").put("Cities", below);
    }

    private static String regionName(JSONObject data, String id) throws JSONException {
        JSONArray regions = data.getJSONArray("Regions");
        for (int i = 0; i < regions.length(); i++) {
            if (String.valueOf(regions.getJSONObject(i).getInt("ID")).equals(id)) {
                return regions.getJSONObject(i).getString("Name");
            }
        }
        return null;
    }

    /** Adds an address (no "ID" in the query) or changes the user's address of that id. */
    static JSONObject save(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONArray list = receivers(data, query);
            if (list == null) {
                return ShopServer.status(false, "Please log in first.");
            }
            JSONObject address = null;
            int id = 0;
            for (int i = 0; i < list.length(); i++) {
                if (String.valueOf(list.getJSONObject(i).getInt("ID")).equals(query.get("ID"))) {
                    address = list.getJSONObject(i);
                }
            }
            if (query.containsKey("ID") && address == null) {
                return ShopServer.status(false, "That address is gone.");
            }
            String street = query.getOrDefault("address", "");
            StringBuilder full = new StringBuilder();
            for (String key : new String[] { "Province", "City", "District" }) {
                String name = regionName(data, query.getOrDefault(key, ""));
                if (name == null) {
                    return ShopServer.status(false, "Please choose the region.");
                }
                full.append(name).append(' ');
            }
            if (address == null) {
                JSONObject all = data.getJSONObject("Receivers");
                for (java.util.Iterator<String> users = all.keys(); users.hasNext();) {
                    JSONArray theirs = all.getJSONArray(users.next());
                    for (int i = 0; i < theirs.length(); i++) {
                        id = Math.max(id, theirs.getJSONObject(i).getInt("ID"));
                    }
                }
                address = new JSONObject().put("ID", id + 1).put("AreaCode", query.getOrDefault("areaCode", ""))
                        .put("PhoneNumber", query.getOrDefault("phoneNumber", "")).put("PhoneExt", query.getOrDefault("phoneExt", ""));
                list.put(address);
            }
            boolean isDefault = Boolean.parseBoolean(query.get("IsDefault"));
            for (int i = 0; isDefault && i < list.length(); i++) {
                list.getJSONObject(i).put("IsDefault", false);
            }
            address.put("Province", Integer.parseInt(query.get("Province"))).put("City", Integer.parseInt(query.get("City")))
                    .put("District", Integer.parseInt(query.get("District"))).put("Address", street)
                    .put("FullAddress", full.append(street).toString()).put("ReceiverName", query.get("receiverName"))
                    .put("MobileNumber", query.get("mobileNumber")).put("PostCode", query.getOrDefault("postCode", ""))
                    .put("IsDefault", isDefault);
            return ShopServer.status(true, "Saved.").put("AddressID", address.getInt("ID"));
        }
    }
}
