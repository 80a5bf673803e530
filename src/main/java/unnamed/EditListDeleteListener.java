package unnamed;

import android.view.View;

/**
 * A row's delete button: asks the server to delete the row, off the UI thread.
 */
final class EditListDeleteListener implements View.OnClickListener {

    final EditListAdapter adapter;
    final ListItem item;

    EditListDeleteListener(EditListAdapter adapter, ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The delete is a network call, so it runs off the UI thread; each tap starts another
        // thread and sends another delete.
        new Thread(new EditListDeleteTask(this)).start();
    }
}
