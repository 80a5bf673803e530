package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2414455.R;

/**
 * Asks to confirm an order's second action; OrderLinkDialogListener launches it.
 */
public final class SecondLinkClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final OrderGroup orderGroup;

    public SecondLinkClickListener(OrderListAdapter adapter, OrderGroup orderGroup) {
        this.adapter = adapter;
        this.orderGroup = orderGroup;
    }

    public final void onClick(View v) {
        // The group needs at least two actions, because the message names actions.get(1). Cancel
        // calls only OrderDismissDialogListener, and nothing is launched.
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.dialog_title)
                .setMessage(adapter.activity.getString(R.string.order_confirm, orderGroup.actions.get(1).name))
                .setPositiveButton(R.string.dialog_ok, new OrderLinkDialogListener(this))
                .setNegativeButton(R.string.dialog_cancel, new OrderDismissDialogListener(adapter.view)).show();
    }
}
