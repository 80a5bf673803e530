package unnamed;

import android.view.View;

/**
 * Launches the first action of an order's line for a result, so the detail page reloads on a change.
 */
public final class OrderFirstActionListener implements View.OnClickListener {

    private final OrderDetailAdapter adapter;
    private final OrderItem item;

    public OrderFirstActionListener(OrderDetailAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        // Bind this only to lines with at least one action, since get(0) throws on an empty list.
        ActionLauncher.open(adapter.activity, item.actions.get(0), "", 1, null, null, null);
    }
}
