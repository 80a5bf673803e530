package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.CListFullView;

import java.util.ArrayList;

/**
 * The rows with pictures of a module list; a tap launches the row's action when it has one.
 */
public final class ListAdapter extends ModuleRowAdapter {

    /** The list's row settings (listParam) are the module's; these rows look alike. */
    public ListAdapter(CListFullView view, BaseActivity activity, String listParam, ArrayList items) {
        // The view and listParam are not kept; every row uses the same layout.
        super(activity, items);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ListItem item = (ListItem) items.get(position);
        // convertView is never reused; each call inflates a fresh row.
        View row = LayoutInflater.from(activity).inflate(R.layout.clist_row, parent, false);
        ((TextView) row.findViewById(R.id.clist_row_title)).setText(item.title);
        ((TextView) row.findViewById(R.id.clist_row_text)).setText(item.text);
        ImageView image = (ImageView) row.findViewById(R.id.clist_row_image);
        // A row with no picture hides the image view rather than showing the placeholder.
        if (item.imageUrl.equals("")) {
            image.setVisibility(View.GONE);
        } else {
            // Sizes 0 keep the image's own size, and mode 0 loads it over the network.
            activity.imageLoader.loadImage(activity, DialogHelper.buildImageUrl(activity, item.imageUrl, 0), image,
                    activity.defaultImage, 0, 0, null, 0);
        }
        row.setOnClickListener(new RowActionClickListener(activity, item.action));
        return row;
    }
}
