/*
 * Stand-in for the shop server's comment pages and for the picture upload host: users' approvals
 * of comments, the comments that the most users found useful, finishing an order with its
 * evaluation, and the pictures uploaded, kept in the data's Uploads and answered at their addresses.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CommentPages {

    private CommentPages() {
    }

    static JSONObject answer(JSONObject data, String page, Map<String, String> query, String baseUrl) throws JSONException {
        synchronized (data) {
            switch (page) {
            case "/weshop/item/wscommentapproval":
                return approve(data, query);
            case "/weshop/item/wsapprovalcomments":
                return ranked(data, query);
            default:
                return finish(data, query, baseUrl);
            }
        }
    }

    /** Counts the logged-in user's approval of the comment, once a user. */
    private static JSONObject approve(JSONObject data, Map<String, String> query) throws JSONException {
        JSONObject user = ShopServer.user(data, query);
        if (user == null) {
            return ShopServer.status(false, "Please log in first.");
        }
        JSONArray comments = data.getJSONArray("Comments");
        for (int i = 0; i < comments.length(); i++) {
            JSONObject comment = comments.getJSONObject(i);
            if (comment.optString("CommentID").equals(query.get("commentId"))) {
                JSONArray approvers = comment.optJSONArray("Approvers");
                if (approvers == null) {
                    comment.put("Approvers", approvers = new JSONArray());
                }
                for (int j = 0; j < approvers.length(); j++) {
                    if (approvers.getInt(j) == user.getInt("UID")) {
                        return ShopServer.status(false, "You found it useful already.");
                    }
                }
                approvers.put(user.getInt("UID"));
                comment.put("ApprovalCount", comment.optInt("ApprovalCount") + 1);
                return ShopServer.status(true, "Thanks for your vote.");
            }
        }
        return ShopServer.status(false, "That comment is gone already.");
    }

    /** The product's comments, those that the most users found useful first. */
    private static JSONObject ranked(JSONObject data, Map<String, String> query) throws JSONException {
        JSONArray rows = ProductPages.comments(data, query, query.getOrDefault("ItemID", ""));
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            list.add(rows.getJSONObject(i));
        }
        list.sort((a, b) -> b.optInt("ApprovalCount") - a.optInt("ApprovalCount"));
        return ProductPages.page(new JSONArray(list), query);
    }

    /** Finishes the user's received order (Status 6) with the evaluation's message and pictures. */
    private static JSONObject finish(JSONObject data, Map<String, String> query, String baseUrl) throws JSONException {
        JSONObject order = OrdersPages.find(data, query);
        if (order == null) {
            return ShopServer.status(false, "No such order.");
        }
        if (order.getInt("Status") != 6) {
            return ShopServer.status(false, "This order can't be finished now.");
        }
        if (query.getOrDefault("msg", "").trim().isEmpty()) {
            return ShopServer.status(false, "Please say how it went.");
        }
        order.put("Status", 8).put("State", "Finished").put("Evaluation", new JSONObject()
                .put("Message", query.get("msg")).put("Images", pictures(data, query.getOrDefault("PicIds", ""), baseUrl)));
        return ShopServer.status(true, "Thanks for your evaluation.");
    }

    /** The addresses of the uploaded pictures of the ids ("3,7,"). */
    static JSONArray pictures(JSONObject data, String picIds, String baseUrl) throws JSONException {
        JSONArray images = new JSONArray();
        JSONObject uploads = data.optJSONObject("Uploads");
        for (String id : picIds.split(",")) {
            if (uploads != null && uploads.has(id.trim())) {
                images.put(baseUrl + "/api/Pic/" + id.trim() + ".jpg");
            }
        }
        return images;
    }

    /** The upload host: keeps a logged-in user's picture of a multipart form and replies its id; answers an upload's address with its bytes. */
    static void upload(JSONObject data, HttpExchange exchange) throws IOException {
        Matcher pic = Pattern.compile("/api/Pic/(\\d+)\\.jpg").matcher(exchange.getRequestURI().getPath());
        JSONObject reply;
        try {
            synchronized (data) {
                JSONObject uploads = data.optJSONObject("Uploads");
                reply = pic.matches() && uploads != null ? uploads.optJSONObject(pic.group(1)) : null;
            }
            if (reply != null) {
                ShopServer.send(exchange, 200, reply.getString("Type"), Base64.getDecoder().decode(reply.getString("Data")));
                return;
            }
            synchronized (data) {
                reply = store(data, exchange.getRequestURI().getPath().toLowerCase(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody().readAllBytes());
            }
        } catch (Exception e) {
            try {
                reply = ShopServer.status(false, String.valueOf(e.getMessage()));
            } catch (JSONException never) {
                throw new IOException(never);
            }
        }
        ShopServer.send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject store(JSONObject data, String path, String type, byte[] body) throws JSONException {
        Matcher boundary = Pattern.compile("boundary=(\\S+)").matcher(type == null ? "" : type);
        if (!path.startsWith("/api/picupload.") || !boundary.find()) {
            return ShopServer.status(false, "Not an upload.");
        }
        Map<String, String> fields = new HashMap<>();
        String file = null;
        String fileType = "";
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find()) {
                continue;
            }
            String value = part.substring(head + 4, part.length() - 2);
            if (part.substring(0, head).contains("filename=")) {
                file = value;
                Matcher mime = Pattern.compile("Content-Type: (\\S+)").matcher(part.substring(0, head));
                fileType = mime.find() ? mime.group(1) : "";
            } else {
                fields.put(name.group(1), value);
            }
        }
        JSONObject user = ShopServer.user(data, fields);
        if (user == null) {
            return ShopServer.status(false, "Please log in first.");
        }
        if (file == null || file.isEmpty()) {
            return ShopServer.status(false, "The picture is empty.");
        }
        int id = data.optInt("NextPicID", 1);
        data.put("NextPicID", id + 1);
        if (data.optJSONObject("Uploads") == null) {
            data.put("Uploads", new JSONObject());
        }
        data.getJSONObject("Uploads").put(String.valueOf(id), new JSONObject().put("Type", fileType).put("Owner", user.getInt("UID"))
                .put("Data", Base64.getEncoder().encodeToString(file.getBytes(StandardCharsets.ISO_8859_1))));
        return ShopServer.status(true, "").put("Pics", new JSONArray().put(new JSONObject().put("PicID", id)));
    }
}
