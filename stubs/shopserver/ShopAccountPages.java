package shopserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The shop server's phone-code login, account page, personal centres and messages, over the
 * "ShopUsers" and "Messages" of the shop's data. A code "sent" to a phone lands in an outbox
 * that stands in for the SMS gateway: the phone's owner reads it with sentCode.
 */
public final class ShopAccountPages {

    private static final Map<String, String> OUTBOX = new HashMap<String, String>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private ShopAccountPages() {
    }

    /** The last login code sent to the phone, null when none is waiting. */
    public static String sentCode(String phone) {
        synchronized (OUTBOX) {
            return OUTBOX.get(phone);
        }
    }

    private static JSONObject user(JSONObject data, String key, Object value) throws JSONException {
        JSONArray users = data.getJSONArray("ShopUsers");
        for (int i = 0; i < users.length(); i++) {
            if (String.valueOf(users.getJSONObject(i).get(key)).equals(String.valueOf(value))) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean kept(JSONArray favorites, JSONObject me) throws JSONException {
        for (int i = 0; i < favorites.length(); i++) {
            if (favorites.getString(i).equals(me.getString("Name"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject card(JSONObject user) throws JSONException {
        return new JSONObject().put("UID", user.getInt("UID")).put("Name", user.getString("Name"))
                .put("Phone", user.getString("Phone")).put("AvatarUrl", user.getString("AvatarUrl"));
    }

    static JSONObject sendCode(JSONObject data, Map<String, String> query) throws JSONException {
        String phone = query.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) {
            return ShopServer.status(false, "That is not a mobile number.");
        }
        synchronized (OUTBOX) {
            OUTBOX.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        }
        return ShopServer.status(true, "The code is on its way.");
    }

    /** Logs the phone's user in (a new user for a new phone) when the code is the one sent to it. */
    static JSONObject loginByPhone(JSONObject data, Map<String, String> query) throws JSONException {
        String phone = query.getOrDefault("phone", "");
        synchronized (OUTBOX) {
            if (OUTBOX.get(phone) == null || !OUTBOX.get(phone).equals(query.get("code"))) {
                return ShopServer.status(false, "Wrong code.");
            }
            OUTBOX.remove(phone);
        }
        synchronized (data) {
            JSONObject user = user(data, "Phone", phone);
            if (user == null) {
                user = newUser(data, phone, phone);
            }
            String token = UUID.randomUUID().toString();
            data.getJSONObject("Sessions").put(token, user.getString("Name"));
            return ShopServer.status(true, "Welcome, " + user.getString("Name") + ".").put("User", card(user))
                    .put("LoginStr", token);
        }
    }

    /** A new user's shop profile, with nothing on show and no favourites yet. */
    static JSONObject newUser(JSONObject data, String name, String phone) throws JSONException {
        JSONArray users = data.getJSONArray("ShopUsers");
        JSONObject user = new JSONObject().put("UID", 100 + users.length()).put("Name", name).put("Phone", phone)
                .put("AvatarUrl", "").put("Items", new JSONArray()).put("Favorites", new JSONArray());
        users.put(user);
        return user;
    }

    /** How many of the user's orders stand in each state. */
    static JSONObject orderNumbers(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject me = ShopServer.user(data, query);
        if (me == null) {
            return ShopServer.status(false, "Please log in first.");
        }
        JSONObject reply = ShopServer.status(true, "");
        for (int state : new int[] { 3, 4, 5, 6, 8 }) {
            reply.put("Count" + state, 0);
        }
        JSONArray orders = OrdersPages.mine(data, me);
        for (int i = 0; i < orders.length(); i++) {
            String key = "Count" + orders.getJSONObject(i).getInt("Status");
            reply.put(key, reply.optInt(key) + 1);
        }
        return reply;
    }

    static JSONObject userInfo(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONObject user = ShopServer.user(data, query);
            if (user == null) {
                return ShopServer.status(false, "Please log in first.");
            }
            return ShopServer.status(true, "").put("User", card(user)).put("Shop", user.optJSONObject("Shop"));
        }
    }

    /** The personal centre of hpUid (none: mine): the user, a page of the items, the favourites. */
    static JSONObject homePage(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONObject me = ShopServer.user(data, query);
            JSONObject user = query.containsKey("hpUid") ? user(data, "UID", query.get("hpUid")) : me;
            if (user == null) {
                return ShopServer.status(false, query.containsKey("hpUid") ? "No such user." : "Please log in first.");
            }
            JSONArray favorites = user.getJSONArray("Favorites");
            boolean mine = me != null && kept(favorites, me);
            JSONArray items = ShopServer.pageOf(user.getJSONArray("Items"), ShopServer.number(query, "CurrentPage", 1),
                    ShopServer.number(query, "PageSize", 20), new JSONObject());
            return ShopServer.status(true, "").put("UID", user.getInt("UID")).put("Name", user.getString("Name"))
                    .put("Items", items).put("FavoriteCount", favorites.length()).put("IsFavorite", mine);
        }
    }

    static JSONObject addFavorite(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONObject me = ShopServer.user(data, query);
            JSONObject user = user(data, "UID", query.get("hpUid"));
            if (me == null || user == null) {
                return ShopServer.status(false, me == null ? "Please log in first." : "No such user.");
            }
            if (kept(user.getJSONArray("Favorites"), me)) {
                return ShopServer.status(false, "Already among your favourites.");
            }
            user.getJSONArray("Favorites").put(me.getString("Name"));
            return ShopServer.status(true, "Added.").put("Browse", "&favUid=" + me.getInt("UID"));
        }
    }

    /** My messages with toUID, oldest first. */
    static JSONObject messages(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONObject me = ShopServer.user(data, query);
            JSONObject other = user(data, "UID", query.get("toUID"));
            if (me == null || other == null) {
                return ShopServer.status(false, me == null ? "Please log in first." : "No such user.");
            }
            JSONArray all = data.getJSONArray("Messages");
            JSONArray rows = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject message = all.getJSONObject(i);
                int from = message.getInt("From");
                int to = message.getInt("To");
                if ((from == me.getInt("UID") && to == other.getInt("UID")) || (to == me.getInt("UID") && from == other.getInt("UID"))) {
                    rows.put(new JSONObject().put("From", (from == me.getInt("UID") ? me : other).getString("Name"))
                            .put("Text", message.getString("Text")));
                }
            }
            return ShopServer.status(true, "").put("Name", other.getString("Name")).put("Messages", rows);
        }
    }

    static JSONObject send(JSONObject data, Map<String, String> query) throws JSONException {
        synchronized (data) {
            JSONObject me = ShopServer.user(data, query);
            JSONObject other = user(data, "UID", query.get("toUID"));
            if (me == null || other == null) {
                return ShopServer.status(false, me == null ? "Please log in first." : "No such user.");
            }
            if (query.getOrDefault("msg", "").trim().isEmpty()) {
                return ShopServer.status(false, "Write a message first.");
            }
            data.getJSONArray("Messages").put(new JSONObject().put("From", me.getInt("UID")).put("To", other.getInt("UID"))
                    .put("Text", query.get("msg")));
            return ShopServer.status(true, "Sent.");
        }
    }
}
