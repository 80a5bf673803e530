package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods line of an order, with the goods' own action (null on the order's summary entry) and
 * the line's actions.
 */
public final class OrderItem implements Serializable {

    public int itemId;
    public int orderId;
    public String imageUrl;
    public String name;
    public ActionItem goods;
    public String badge;
    public String title;
    public String subtitle;
    public Price price;
    public int count;
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public OrderItem(JsonNode node) {
        this.itemId = node.getInt("ItemID");
        this.orderId = node.getInt("OrderID");
        this.imageUrl = node.getString("ImageUrl");
        this.name = node.getString("Name");
        // An empty Goods string marks the summary entry. goods is then null and must be checked
        // before anything launches it.
        this.goods = node.getString("Goods").equals("") ? null : new ActionItem(node.getJsonValue("Goods"));
        this.badge = node.getString("Badge");
        this.title = node.getString("Title");
        this.subtitle = node.getString("SubTitle");
        this.price = new Price(node.getJsonValue("Price"));
        this.count = node.getInt("Count");
        this.actions = actions(node, "Actions");
    }

    /** The action items under the key. */
    static ArrayList<ActionItem> actions(JsonNode node, String key) {
        ArrayList<ActionItem> list = new ArrayList<ActionItem>();
        for (JsonNode action : node.getList(key)) {
            list.add(new ActionItem(action));
        }
        return list;
    }
}
