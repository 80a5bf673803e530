package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The shopping cart (241) as the server lists it: a row a sku, each with its action and its action image's action. */
public class CartListResult implements Serializable {

    public ApiResult status;
    public ArrayList<Row> items = new ArrayList<Row>();

    public CartListResult(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        for (JsonNode item : node.getList("Items")) {
            items.add(new Row(item));
        }
    }

    /** One row of the cart. */
    public static class Row implements Serializable {
        public String imageUrl;
        public String title;
        public String detail;
        public String price;
        public String oldPrice;
        public int count;
        public String status;
        public String tag;
        public ActionItem action;
        public ActionItem imageAction;

        Row(JsonNode node) {
            // Price and old price are kept as the server formats them.
            imageUrl = node.getString("ImageUrl");
            title = node.getString("Title");
            detail = node.getString("Detail");
            price = node.getString("Price");
            oldPrice = node.getString("OldPrice");
            count = node.getInt("Count");
            status = node.getString("Status");
            tag = node.getString("Tag");
            // Both actions are always built, even from an empty node; here an empty action is not
            // turned into null as it is in CartData.
            action = new ActionItem(node.getJsonValue("Action"));
            imageAction = new ActionItem(node.getJsonValue("ImageAction"));
        }
    }
}
