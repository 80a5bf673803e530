package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order's detail: its entries (goods lines, and the summary entry that has no goods), the
 * summary and payment figures, and the page's actions.
 */
public final class OrderListData implements Serializable {

    public ApiResult status;
    public ArrayList<OrderItem> items = new ArrayList<OrderItem>();
    public Summary summary;
    public Payment payment;
    public ArrayList<ActionItem> actions;

    public OrderListData(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        // Items hold both the goods lines and the summary entry; a null goods tells them apart.
        for (JsonNode item : node.getList("Items")) {
            this.items.add(new OrderItem(item));
        }
        // Summary and Payment are nested objects copied field by field into the inner holders. All
        // figures stay strings as sent, and nothing here parses or sums them.
        JsonNode summary = node.getJsonValue("Summary");
        this.summary = new Summary();
        this.summary.totalCount = summary.getString("TotalCount");
        this.summary.totalPrice = summary.getString("TotalPrice");
        this.summary.freight = summary.getString("Freight");
        JsonNode payment = node.getJsonValue("Payment");
        this.payment = new Payment();
        this.payment.payable = payment.getString("Payable");
        this.payment.paid = payment.getString("Paid");
        this.actions = OrderItem.actions(node, "Actions");
    }

    public static final class Summary implements Serializable {
        public String totalCount;
        public String totalPrice;
        public String freight;
    }

    public static final class Payment implements Serializable {
        public String payable;
        public String paid;
    }
}
