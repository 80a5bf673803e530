package unnamed;

import android.content.Context;

import cn.ralrotra.client2414455.R;

import java.net.URLEncoder;

/**
 * Where the shop server is and what every request carries.
 */
public final class ServerConfig {

    /** The extension of the server's pages, as in "/weshop/order/WsOrderArgue.aspx". */
    public static final String pageExtension = "aspx";

    /** The session of the logged-in user, kept as "loginstr" in the "login" preferences. */
    public static String loginString = "";

    /** Keeps the session and the user's name, for this run and the next; empty ones log out. */
    public static void setLogin(Context context, String session, String username) {
        // The static field is what getCommonParams sends; the preferences keep the session beyond
        // this process.
        loginString = session;
        context.getSharedPreferences("login", 0).edit().putString("loginstr", session).putString("username", username).commit();
    }

    /** The server's root, without a trailing slash; this app talks to one server of any type. */
    public static String getBaseUrl(Context context, String serverType) {
        return context.getString(R.string.server_url);
    }

    /** The query suffix every request ends with, starting with "&". */
    public static String getCommonParams(Context context) {
        // Encoded so the session goes out as one value; an empty session still sends "&LoginStr=".
        return "&LoginStr=" + URLEncoder.encode(loginString);
    }
}
