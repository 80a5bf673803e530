package unnamed;

import android.view.View;

/**
 * Launches the second action of an order's line for a result, so the detail page reloads on a change.
 */
public final class OrderSecondActionListener implements View.OnClickListener {

    private final OrderDetailAdapter adapter;
    private final OrderItem item;

    public OrderSecondActionListener(OrderDetailAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        // Bind this only to lines with at least two actions, since get(1) throws on fewer.
        ActionLauncher.open(adapter.activity, item.actions.get(1), "", 1, null, null, null);
    }
}
