/*
 * Adapter for the related-items grid of a detail page. It reads the related list stored on the
 * page and inflates one related_item cell per entry, reusing cells through a view holder kept in
 * the cell's tag. Each cell loads its picture as a 96 dp square and gets a listener that launches
 * the item's action with the adapter's activity as context.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {
    BaseActivity activity;
    private LayoutInflater inflater;
    private ArrayList items;

    public ItemListAdapter(CommodityDetailPageView pageView, BaseActivity activity) {
        this.activity = activity;
        inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        items = CommodityDetailPageView.getRelatedItems(pageView);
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
        // Every item reports id 0.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PicItem picitem = (PicItem) items.get(position);
        ItemViewHolder itemviewholder;
        // A null entry returns convertView unchanged, which is null when the grid has no cell to
        // recycle.
        if (picitem != null) {
            // A recycled cell is reused only if it carries a holder tag from an earlier call;
            // otherwise a new cell and holder are made.
            if (convertView != null && convertView.getTag() != null) {
                itemviewholder = (ItemViewHolder) convertView.getTag();
            } else {
                itemviewholder = new ItemViewHolder(this);
                convertView = inflater.inflate(R.layout.related_item, null);
                itemviewholder.imageView = (ImageView) convertView.findViewById(R.id.related_image);
                itemviewholder.titleView = (TextView) convertView.findViewById(R.id.related_title);
                convertView.setTag(itemviewholder);
            }
            if (!picitem.imageUrl.equals("")) {
                // The size is 96 dp converted to pixels by AppUtil, and it serves as both the
                // request size and the load size.
                int size = AppUtil.dipToPx(activity, 96F);
                activity.imageLoader.loadImage(activity, DialogHelper.buildImageUrl(activity, picitem.imageUrl, size, size), itemviewholder.imageView, activity.defaultImage, size, size, null, 0);
            } else {
                // A recycled row drops the previous item's picture and any load still coming for it.
                itemviewholder.imageView.setTag(null);
                itemviewholder.imageView.setImageDrawable(null);
            }
            itemviewholder.titleView.setText(picitem.title);
            // A new listener is set on every bind so that a recycled cell launches the item it now
            // shows, not the one it showed before.
            convertView.setOnClickListener(new ItemClickListener(this, picitem));
        }
        return convertView;
    }

    /** The views of one cell. */
    private static final class ItemViewHolder {
        ImageView imageView;
        TextView titleView;

        ItemViewHolder(ItemListAdapter adapter) {
        }
    }

    /** A tap on a related item launches its action. */
    private final class ItemClickListener implements View.OnClickListener {
        private final PicItem item;

        ItemClickListener(ItemListAdapter adapter, PicItem item) {
            this.item = item;
        }

        @Override
        public final void onClick(View view) {
            // Uses the outer adapter's activity as the launch context.
            ActionLauncher.launch(activity, item.action, null);
        }
    }
}
