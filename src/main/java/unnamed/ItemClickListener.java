package unnamed;

import android.view.View;

/**
 * A server-given menu entry: closes the menu and launches the entry's action.
 */
final class ItemClickListener implements View.OnClickListener {

    private ActionListAdapter adapter;
    private ActionItem item;

    ItemClickListener(ActionListAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The menu is toggled before the action launches, with null as the third argument.
        adapter.menuBar.toggleMenu();
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
