package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;

/**
 * The cells of a module's picture grid: a picture over its title; a tap launches the cell's action
 * when it has one.
 */
public final class GridAdapter extends ModuleRowAdapter {

    public GridAdapter(BaseActivity activity) {
        // Starts empty, so the grid shows no cells until setItems is called.
        super(activity, new ArrayList<ListItem>());
    }

    public final void setItems(ArrayList<ListItem> items) {
        // A copy, so later changes to the caller's list do not show until setItems is called
        // again.
        this.items = new ArrayList<ListItem>(items);
        notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ListItem item = (ListItem) items.get(position);
        // A fresh cell is inflated for every position; convertView is not reused.
        View cell = LayoutInflater.from(activity).inflate(R.layout.clist_grid_cell, parent, false);
        ((TextView) cell.findViewById(R.id.clist_row_title)).setText(item.title);
        // The stored address goes through buildImageUrl before loading; the default image is
        // passed along with it.
        activity.imageLoader.loadImage(activity, DialogHelper.buildImageUrl(activity, item.imageUrl, 0),
                (ImageView) cell.findViewById(R.id.clist_row_image), activity.defaultImage, 0, 0, null, 0);
        // A cell whose item has no action is handled by RowActionClickListener.
        cell.setOnClickListener(new RowActionClickListener(activity, item.action));
        return cell;
    }
}
