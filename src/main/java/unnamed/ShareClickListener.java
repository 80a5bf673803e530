package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.R;

/**
 * Menu entry that closes the menu and offers the screen's title to the apps that share text.
 */
final class ShareClickListener implements View.OnClickListener {

    private ActionListAdapter adapter;

    ShareClickListener(ActionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // The menu closes before the chooser opens.
        adapter.menuBar.toggleMenu();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // Falls back to the activity's title when the adapter has none.
        send.putExtra(Intent.EXTRA_TEXT, adapter.title != null ? adapter.title : adapter.activity.getTitle().toString());
        // A chooser, so the user picks the sharing app every time.
        adapter.activity.startActivity(Intent.createChooser(send, adapter.activity.getString(R.string.menu_share)));
    }
}
