package unnamed;

import android.view.View;

/**
 * Opens the goods of an order's line.
 */
public final class OrderItemClickListener2 implements View.OnClickListener {

    private final OrderDetailAdapter adapter;
    private final OrderItem item;

    public OrderItemClickListener2(OrderDetailAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        // goods is null on the summary entry, so attach this only to rows that have goods.
        ActionLauncher.launch(adapter.activity, item.goods, null);
    }
}
