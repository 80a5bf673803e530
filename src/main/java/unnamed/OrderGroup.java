package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order in the list of my orders: its goods lines, its actions and its seller.
 */
public final class OrderGroup implements Serializable {

    public int id;
    public ArrayList<OrderItem> orderItems = new ArrayList<OrderItem>();
    public ArrayList<ActionItem> actions;
    public String title;
    public String subtitle;
    public Price amount;
    public int toUserId;

    public OrderGroup(JsonNode node) {
        this.id = node.getInt("ID");
        // Lines keep the reply's order.
        for (JsonNode item : node.getList("OrderItems")) {
            this.orderItems.add(new OrderItem(item));
        }
        // Uses the same helper as a line's actions, so each call builds a fresh ActionItem list.
        this.actions = OrderItem.actions(node, "Actions");
        this.title = node.getString("Title");
        this.subtitle = node.getString("SubTitle");
        this.amount = new Price(node.getJsonValue("Amount"));
        this.toUserId = node.getInt("ToUserID");
    }
}
