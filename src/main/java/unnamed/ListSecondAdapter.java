package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.CListFullView;

import java.util.ArrayList;

/**
 * The text rows of a module list: title, date and text; a tap launches the row's action when it
 * has one.
 */
public final class ListSecondAdapter extends ModuleRowAdapter {

    /** The list's row settings (listParam) are the module's; these rows look alike. */
    public ListSecondAdapter(CListFullView view, BaseActivity activity, String listParam, ArrayList items) {
        // The view and listParam are not kept; all text rows share one layout.
        super(activity, items);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SecondListItem item = (SecondListItem) items.get(position);
        // convertView is never reused; each call inflates a fresh row.
        View row = LayoutInflater.from(activity).inflate(R.layout.clist_text_row, parent, false);
        ((TextView) row.findViewById(R.id.clist_row_title)).setText(item.title);
        ((TextView) row.findViewById(R.id.clist_row_date)).setText(item.date);
        ((TextView) row.findViewById(R.id.clist_row_text)).setText(item.text);
        // Every row gets a listener, whatever its action holds; RowActionClickListener decides
        // what a tap does.
        row.setOnClickListener(new RowActionClickListener(activity, item.action));
        return row;
    }
}
