package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.BaseActivity;

/**
 * Menu entry that closes the menu and loads the screen's page again.
 */
final class FavoriteClickListener implements View.OnClickListener {

    private ActionListAdapter adapter;

    FavoriteClickListener(ActionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // The menu is closed first so the reloaded page is not shown under an open menu.
        adapter.menuBar.toggleMenu();
        // adapter.activity must be a BaseActivity, or this cast throws.
        BaseActivity.reload((BaseActivity) adapter.activity);
    }
}
