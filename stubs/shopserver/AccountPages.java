package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/** The shop server's users: log in and out, register, change the password or name; the app's version and news. */
final class AccountPages {

    /** The user of that name in the data, or null. */
    private static JSONObject user(JSONObject data, String name) throws JSONException {
        JSONArray users = data.getJSONArray("Users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("UserName").equals(name)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    /** The user whose login string the request carries, or null. */
    private static JSONObject session(JSONObject data, Map<String, String> query) throws JSONException {
        return user(data, data.getJSONObject("Sessions").optString(query.getOrDefault("LoginStr", ""), null));
    }

    static JSONObject login(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONObject user = user(data, query.getOrDefault("u", ""));
            if (user == null || !user.getString("Password").equals(query.get("p"))) {
                return ShopServer.status(false, "Wrong user name or password.");
            }
            String token = UUID.randomUUID().toString();
            data.getJSONObject("Sessions").put(token, user.getString("UserName"));
            return ShopServer.status(true, "Welcome, " + user.getString("UserName") + ".").put("LoginStr", token);
        }
    }

    static JSONObject logout(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            if (data.getJSONObject("Sessions").remove(query.getOrDefault("LoginStr", "")) == null) {
                return ShopServer.status(false, "Not logged in.");
            }
            return ShopServer.status(true, "Logged out.");
        }
    }

    static JSONObject register(JSONObject data, Map<String, String> query) throws JSONException {
        String name = query.getOrDefault("UserName", "");
        synchronized (data) {
            if (name.isEmpty() || query.getOrDefault("Phone", "").isEmpty()) {
                return ShopServer.status(false, "Name and phone are required.");
            }
            if (user(data, name) != null) {
                return ShopServer.status(false, "That name is taken.");
            }
            data.getJSONArray("Users").put(new JSONObject().put("UserName", name).put("Phone", query.get("Phone"))
                    .put("Email", query.getOrDefault("Email", "")).put("Password", query.getOrDefault("PassWord", "")));
            ShopAccountPages.newUser(data, name, query.get("Phone"));
            return ShopServer.status(true, "Registered as " + name + ".");
        }
    }

    static JSONObject changePassword(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONObject user = session(data, query);
            if (user == null) {
                return ShopServer.status(false, "Please log in first.");
            }
            if (!user.getString("Password").equals(query.get("OldPassWord"))) {
                return ShopServer.status(false, "The old password is wrong.");
            }
            if (query.getOrDefault("NewPassWord", "").isEmpty()) {
                return ShopServer.status(false, "Enter a new password.");
            }
            user.put("Password", query.get("NewPassWord"));
            return ShopServer.status(true, "Password changed.");
        }
    }

    static JSONObject changeName(JSONObject data, Map<String, String> query) throws JSONException {
        String name = query.getOrDefault("NewUserName", "");
        synchronized (data) {
            JSONObject user = session(data, query);
            if (user == null || !user.getString("Password").equals(query.get("PassWord"))) {
                return ShopServer.status(false, user == null ? "Please log in first." : "The password is wrong.");
            }
            if (name.isEmpty() || user(data, name) != null) {
                return ShopServer.status(false, "That name is taken.");
            }
            ShopServer.user(data, query).put("Name", name);
            data.getJSONObject("Sessions").put(query.get("LoginStr"), name);
            user.put("UserName", name);
            return ShopServer.status(true, "Your name is now " + name + ".");
        }
    }

    /** The published version, when there is one newer than the app. */
    static JSONObject update(JSONObject data) throws JSONException {
        JSONObject update = data.optJSONObject("Update");
        if (update == null) {
            return ShopServer.status(false, "This is the latest version.");
        }
        return new JSONObject(update.toString()).put("StatusInfo", ShopServer.status(true, "").get("StatusInfo"));
    }

    /** The news after the one with the id LastID. */
    static JSONObject news(JSONObject data, Map<String, String> query) throws JSONException {
        JSONArray all = data.getJSONArray("News");
        JSONArray news = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("ID") > Integer.parseInt(query.getOrDefault("LastID", "0"))) {
                news.put(all.get(i));
            }
        }
        return ShopServer.status(true, "").put("News", news);
    }
}
