/*
 * The shop server stand-in's action forms: a form by module and action, its submission (checked
 * for required fields and kept as an entry), the options of a catalog for a chosen value, and the
 * viewer's page of an image.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class FormsPages {

    private static JSONObject find(JSONObject data, Map<String, String> query) throws org.json.JSONException {
        return ShopServer.ofAction(data.getJSONArray("Forms"), query);
    }

    static JSONObject form(JSONObject data, Map<String, String> query) throws org.json.JSONException {
        synchronized (data) {
            JSONObject form = find(data, query);
            if (form == null) {
                return ShopServer.status(false, "This form is closed.");
            }
            JSONObject reply = new JSONObject(form.toString()).put("StatusInfo", ShopServer.status(true, "").get("StatusInfo"));
            reply.remove("Entries");
            return reply;
        }
    }

    /** Keeps the values as one more entry, unless a required field is empty. */
    static JSONObject submit(JSONObject data, Map<String, String> query) throws org.json.JSONException {
        synchronized (data) {
            JSONObject form = find(data, query);
            if (form == null) {
                return ShopServer.status(false, "This form is closed.");
            }
            JSONArray fields = form.getJSONArray("Fields");
            JSONObject entry = new JSONObject();
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                String value = query.getOrDefault(field.getString("ID"), "");
                if (field.optBoolean("Required") && value.trim().isEmpty()) {
                    return ShopServer.status(false, field.getString("Name") + " is required.");
                }
                entry.put(field.getString("ID"), value);
            }
            JSONArray entries = form.optJSONArray("Entries");
            if (entries == null) {
                form.put("Entries", entries = new JSONArray());
            }
            entries.put(entry);
            JSONObject reply = ShopServer.status(true, form.getString("Done") + " Entry " + entries.length() + ".");
            reply.getJSONObject("StatusInfo").put("Completed", form.optBoolean("Once"))
                    .put("Actions", form.optJSONArray("DoneActions") == null ? new JSONArray() : form.getJSONArray("DoneActions"));
            return reply;
        }
    }

    static JSONObject catalog(JSONObject data, Map<String, String> query) throws org.json.JSONException {
        JSONObject catalog = data.getJSONObject("Catalogs").optJSONObject(query.getOrDefault("CataLogID", ""));
        JSONArray items = catalog == null ? null : catalog.optJSONArray(query.getOrDefault("CataValue", ""));
        if (items == null) {
            return ShopServer.status(false, "No options for " + query.get("CataValue") + ".");
        }
        return ShopServer.status(true, "").put("Items", items);
    }

    /** A page that shows the image at the source address with its title. */
    static JSONObject imageView(JSONObject data, Map<String, String> query) throws org.json.JSONException {
        JSONArray images = data.getJSONArray("Images");
        for (int i = 0; i < images.length(); i++) {
            JSONObject image = images.getJSONObject(i);
            if (image.getString("Url").equals(query.get("SourceID"))) {
                return ShopServer.status(true, "").put("SourceID", image.getString("Url")).put("Title", image.getString("Title"))
                        .put("Html", "<html><body><img src='" + image.getString("Url") + "' width='100%'/><p>"
                                + image.getString("Title") + "</p></body></html>");
            }
        }
        return ShopServer.status(false, "No such image.");
    }
}
