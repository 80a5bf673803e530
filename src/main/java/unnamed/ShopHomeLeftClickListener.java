package unnamed;

import android.view.View;

/**
 * Opens what a goods tile of the shop home stands for (its detail).
 */
public final class ShopHomeLeftClickListener implements View.OnClickListener {

    private final ShopHomeAdapter adapter;
    private final PersonalCenterItem item;

    public ShopHomeLeftClickListener(ShopHomeAdapter adapter, PersonalCenterItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Launches with the adapter's activity as context; the item's actionItem decides what
        // opens.
        ActionLauncher.launch(adapter.activity, item.actionItem, null);
    }
}
