package unnamed;

/**
 * A row of the coupon list: what tapping it opens, null when nothing.
 */
public class CouponItem implements java.io.Serializable {

    public ActionItem action;

    public CouponItem(JsonNode node) {
        ActionItem item = new ActionItem(node.getJsonValue("Action"));
        // Action type 0 means no action, so action is null and tapping opens nothing.
        this.action = item.actionType == 0 ? null : item;
    }
}
