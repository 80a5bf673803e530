package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;

import java.util.ArrayList;

/**
 * The rows of a post's comments or forwards: a CommentItem each, and a LoadMoreItem last while
 * more are to come.
 */
public final class WeiboListAdapter extends BaseAdapter {

    /**
     * Filled by callers, which also keep the LoadMoreItem as the last row.
     */
    public final ArrayList<Object> items = new ArrayList<Object>();
    private final Context context;

    public WeiboListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused whatever it showed last. Every bind sets the text, so no old
        // text stays.
        TextView row = (TextView) (convertView != null ? convertView : View.inflate(context, R.layout.text_row, null));
        Object item = items.get(position);
        if (item instanceof CommentItem) {
            CommentItem comment = (CommentItem) item;
            row.setText(comment.userName + ": " + comment.content + "  " + comment.time);
        } else {
            // Anything that is not a CommentItem must be a LoadMoreItem, or this cast throws.
            row.setText(((LoadMoreItem) item).text);
        }
        return row;
    }
}
