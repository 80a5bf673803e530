package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.CListView;

/**
 * Deletes a row on the server; when that succeeds, RemoveItemTask takes it off the list on the UI
 * thread, otherwise the server's message is shown.
 */
final class EditListDeleteTask implements Runnable {

    final EditListDeleteListener deleteAction;

    EditListDeleteTask(EditListDeleteListener deleteAction) {
        this.deleteAction = deleteAction;
    }

    @Override
    public void run() {
        EditListAdapter adapter = deleteAction.adapter;
        try {
            // The list's request id and the row's id together name the row on the server.
            ApiResult result = DialogHelper.deleteListItem(adapter.context, CListView.getRequestId(adapter.listView),
                    deleteAction.item.id);
            if (result.success) {
                // Taking the row off the list changes adapter data, so it is posted to the UI
                // thread.
                adapter.context.handler.post(new RemoveItemTask(new ItemHolder(this)));
            } else {
                ActionLauncher.showError(adapter.context, result.message, result);
            }
        } catch (Exception e) {
            // Any failure, network or parsing, is logged with the row id and shown as a retry
            // message.
            DialogHelper.logError("EditListDeleteTask", "delete " + deleteAction.item.id, e);
            ActionLauncher.showError(adapter.context, adapter.context.getString(R.string.error_connect_retry), null);
        }
    }
}
