package unnamed;

import android.view.View;

/**
 * Launches an order's first action.
 */
public final class FirstLinkClickListener implements View.OnClickListener {

    private final OrderListAdapter adapter;
    private final OrderGroup orderGroup;

    public FirstLinkClickListener(OrderListAdapter adapter, OrderGroup orderGroup) {
        this.adapter = adapter;
        this.orderGroup = orderGroup;
    }

    public final void onClick(View v) {
        // The order must have at least one action, or get(0) throws.
        ActionLauncher.launch(adapter.activity, orderGroup.actions.get(0), null);
    }
}
