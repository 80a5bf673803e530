/*
 * Removes the item held by the holder's delete action from its adapter's list. If nothing is left,
 * the list is hidden and the empty layout is shown with its message; otherwise the list adapter is
 * told that the data changed. Every value is reached through the chain
 * holder.callback.deleteAction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.CListView;

final class RemoveItemTask implements java.lang.Runnable {
	private ItemHolder holder;

	RemoveItemTask(ItemHolder itemholder) {
        holder = itemholder;
    }

	@Override
	public final void run() {
        holder.callback.deleteAction.adapter.items.remove(holder.callback.deleteAction.item);
        // Removing the last item switches to the empty state instead of refreshing an empty list.
        if (holder.callback.deleteAction.adapter.items.size() == 0) {
            CListView.getItemListView(holder.callback.deleteAction.adapter.listView).setVisibility(View.GONE);
            CListView.getEmptyLayout(holder.callback.deleteAction.adapter.listView).setVisibility(View.VISIBLE);
            ((TextView) holder.callback.deleteAction.adapter.listView.findViewById(R.id.edit_list_empty_text)).setText(holder.callback.deleteAction.adapter.context.getResources().getString(R.string.edit_list_empty));
        } else {
            CListView.getListAdapter(holder.callback.deleteAction.adapter.listView).notifyDataSetChanged();
        }
    }
}
