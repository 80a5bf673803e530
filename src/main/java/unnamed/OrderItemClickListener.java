package unnamed;

import android.view.View;

/**
 * Opens the detail of the tapped order (233).
 */
public final class OrderItemClickListener implements View.OnClickListener {

    private final OrderListAdapter adapter;
    private final OrderGroup orderGroup;

    public OrderItemClickListener(OrderListAdapter adapter, OrderGroup orderGroup) {
        this.adapter = adapter;
        this.orderGroup = orderGroup;
    }

    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.name = orderGroup.title;
        item.actionType = 233;
        // The detail is found by the order's id in the parameters; id 57 gives "&OID=57".
        item.actionParam = "&OID=" + orderGroup.id;
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
