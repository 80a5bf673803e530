/*
 * Stand-in for the shop server's web pages: the start-up ad's settings and its image (a plain
 * PNG drawn here in the ad's colour and size), the collected pages, and the web pages that the
 * web items open. Served under "/web/" by ShopServer.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

final class WebPages {

    static void handle(HttpExchange exchange, JSONObject data, String baseUrl) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = ShopServer.parse(exchange.getRequestURI().getRawQuery());
        String type = "application/json; charset=utf-8";
        byte[] body;
        int code = 200;
        try {
            JSONObject ad = data.optJSONObject("Ad");
            if (path.equals("/web/ad.png") && ad != null) {
                type = "image/png";
                body = image(Color.decode(ad.getString("Color")), ad.getInt("Width"), ad.getInt("Height"));
            } else if (path.toLowerCase().startsWith("/web/adsettings")) {
                body = settings(ad, baseUrl).toString().getBytes("UTF-8");
            } else if (path.toLowerCase().startsWith("/web/collect")) {
                body = collect(data, query).toString().getBytes("UTF-8");
            } else if (path.startsWith("/web/page/") && data.getJSONObject("WebPages").has(path.substring(10))) {
                type = "text/html; charset=utf-8";
                body = data.getJSONObject("WebPages").getString(path.substring(10)).getBytes("UTF-8");
            } else {
                code = 404;
                body = ShopServer.status(false, "no page " + path).toString().getBytes("UTF-8");
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        ShopServer.send(exchange, code, type, body);
    }

    /** The ad's settings, its image on this server; a failure when the shop runs no ad. */
    private static JSONObject settings(JSONObject ad, String baseUrl) throws org.json.JSONException {
        if (ad == null) {
            return ShopServer.status(false, "No ad runs now.");
        }
        JSONObject reply = new JSONObject(ad.toString()).put("ImageUrl", baseUrl + "/web/ad.png");
        return reply.put("StatusInfo", ShopServer.status(true, "").get("StatusInfo"));
    }

    /** A plain picture: the colour over the width and height. */
    static byte[] image(Color color, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Adds the page to the collected pages, once. */
    private static JSONObject collect(JSONObject data, Map<String, String> query) throws org.json.JSONException {
        String url = query.getOrDefault("Url", "");
        if (url.equals("")) {
            return ShopServer.status(false, "Which page?");
        }
        synchronized (data) {
            JSONArray collected = data.getJSONArray("Collected");
            for (int i = 0; i < collected.length(); i++) {
                if (collected.getJSONObject(i).getString("Url").equals(url)) {
                    return ShopServer.status(false, "This page is collected already.");
                }
            }
            collected.put(new JSONObject().put("Url", url).put("Title", query.getOrDefault("Title", "")));
        }
        return ShopServer.status(true, "Collected.");
    }
}
