package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of my orders.
 */
public final class OrderListResult implements Serializable {

    public ApiResult status;
    public ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();

    public OrderListResult(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        // Orders keep the reply's order; each is parsed whole, with its lines and actions.
        for (JsonNode order : node.getList("Orders")) {
            this.orders.add(new OrderGroup(order));
        }
    }
}
