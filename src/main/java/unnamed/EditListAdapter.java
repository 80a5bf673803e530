package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.CListView;

import java.util.ArrayList;

/**
 * The rows of an editable list (CListView): title, text and a delete button; a tap on a row with
 * an action launches it.
 */
public final class EditListAdapter extends BaseAdapter {

    final ArrayList<ListItem> items;
    final CListView listView;
    final BaseActivity context;

    public EditListAdapter(CListView listView, BaseActivity context, ArrayList<ListItem> items) {
        this.listView = listView;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's own id, so an id follows its item rather than its position.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so everything below is set again for each position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.edit_list_row, parent, false);
        }
        ListItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.edit_list_row_title)).setText(item.title);
        TextView text = (TextView) convertView.findViewById(R.id.edit_list_row_text);
        text.setText(item.text);
        // text must not be null; an empty text hides the line so the title stands alone.
        text.setVisibility(item.text.length() > 0 ? View.VISIBLE : View.GONE);
        // Both listeners are replaced on every call so a recycled row never acts on the item it
        // showed before.
        convertView.setOnClickListener(new RowActionClickListener(context, item.action));
        convertView.findViewById(R.id.edit_list_row_delete).setOnClickListener(new EditListDeleteListener(this, item));
        return convertView;
    }
}
