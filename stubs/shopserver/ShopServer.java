/*
 * Stand-in for the shop server that the app talks to: a plain Java program on the JDK's
 * HttpServer. It answers the app's pages as JSON (a "StatusInfo" node carries success and
 * message), over in-memory data seeded from shop-data.json beside it.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class ShopServer {

    private final HttpServer server;
    /** The shop's data; requests read and change it. */
    final JSONObject data;

    private ShopServer(int port) throws Exception {
        data = new JSONObject(read(ShopServer.class.getResourceAsStream("shop-data.json")));
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port of this machine. */
    public static ShopServer start(int port) throws Exception {
        return new ShopServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8631);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            reply(exchange);
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    private void reply(HttpExchange exchange) throws IOException, org.json.JSONException {
        String path = exchange.getRequestURI().getPath();
        int dot = path.lastIndexOf('.');
        String page = (dot > path.lastIndexOf('/') ? path.substring(0, dot) : path).toLowerCase();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        JSONObject reply;
        int code = 200;
        try {
            reply = answer(page, query);
        } catch (Exception e) {
            reply = status(false, String.valueOf(e.getMessage()));
        }
        if (reply == null) {
            code = 404;
            reply = status(false, "no page " + path);
        }
        byte[] body = reply.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The reply to one page, or null when the server has no such page. */
    private JSONObject answer(String page, Map<String, String> query) throws Exception {
        switch (page) {
        case "/action/actionitems":
            JSONArray items = data.getJSONObject("ActionGroups").optJSONArray(query.getOrDefault("GroupID", "0"));
            if (items == null) {
                return status(false, "no action group " + query.get("GroupID"));
            }
            return status(true, "").put("ActionItems", items);
        default:
            return null;
        }
    }

    static JSONObject status(boolean success, String message) throws org.json.JSONException {
        return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
    }

    private static Map<String, String> parse(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }
}
