/*
 * Fills the image viewer's action menu: each ActionItem becomes an icon-and-title row from
 * action_item. Action type 105 shows refresh and reloads through ViewerLaunchListener, type 100
 * shows home and opens main through HomeClickListener. A recycled row is reused only when it
 * carries an ActionItemViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.ImageViewerActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;

public final class ViewerMenuAdapter extends BaseAdapter {
    final ImageViewerActivity activity;
    /**
     * Package-visible because HomeClickListener starts the main activity from it.
     */
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public ViewerMenuAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        super();
        this.activity = activity;

        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position serves as the id, so ids shift if the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ActionItemViewHolder holder;
        View view;

        // Any recycled row without this holder tag is dropped and the layout inflated; otherwise
        // the cached icon and title views are reused without new lookups.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ActionItemViewHolder)) {
            holder = new ActionItemViewHolder(this);

            view = inflater.inflate(R.layout.action_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.action_item_icon_img);
            holder.title = (TextView) view.findViewById(R.id.action_item_title);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ActionItemViewHolder) view.getTag();
        }

        ActionItem item = (ActionItem) items.get(position);
        // Other action types bind nothing, so a freshly inflated row stays blank and has no click
        // listener.
        switch (item.actionType) {
        case 105:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_menu_refresh));
            holder.title.setText(activity.getResources().getString(R.string.menu_refresh));
            // The listener goes on the whole row, not just the icon.
            view.setOnClickListener(new ViewerLaunchListener(this));

            break;
        case 100:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_menu_home));
            holder.title.setText(activity.getResources().getString(R.string.menu_home));
            view.setOnClickListener(new HomeClickListener(this));

            break;
        default:
            break;
        }

        return view;
    }
}
