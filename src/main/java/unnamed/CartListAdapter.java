package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopCartView;

/** The shopping cart's rows: a tap on a row launches its action, a tap on its action image the image's action. */
public final class CartListAdapter extends BaseAdapter {
    private final WeShopCartView view;
    private final BaseActivity activity;
    private final ArrayList<CartListResult.Row> rows;

    public CartListAdapter(WeShopCartView view, BaseActivity activity, ArrayList<CartListResult.Row> rows) {
        this.view = view;
        this.activity = activity;
        this.rows = rows;
    }

    public final int getCount() {
        return rows.size();
    }

    public final Object getItem(int position) {
        return rows.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CartItemHolder holder;
        // A new row finds its views once and keeps them in a holder on its tag; a recycled row
        // gets them back from that tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.weshop_cart_item, null);
            holder = new CartItemHolder(view);
            holder.actionImage = (ImageView) convertView.findViewById(R.id.wscart_action);
            holder.iconView = (ImageView) convertView.findViewById(R.id.wscart_icon);
            holder.topLayout = (LinearLayout) convertView.findViewById(R.id.wscart_top);
            holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.wscart_bottom);
            holder.countText = (TextView) convertView.findViewById(R.id.wscart_count);
            holder.detailText = (TextView) convertView.findViewById(R.id.wscart_detail);
            holder.oldPriceText = (TextView) convertView.findViewById(R.id.wscart_old_price);
            holder.priceText = (TextView) convertView.findViewById(R.id.wscart_price);
            holder.statusText = (TextView) convertView.findViewById(R.id.wscart_status);
            holder.tagText = (TextView) convertView.findViewById(R.id.wscart_tag);
            holder.titleText = (TextView) convertView.findViewById(R.id.wscart_title);
            convertView.setTag(holder);
        } else {
            holder = (CartItemHolder) convertView.getTag();
        }
        CartListResult.Row row = rows.get(position);
        // 70 dip in pixels, used both in the image URL and as the loaded size: 140 px at density
        // 2.
        int size = AppUtil.dipToPx(activity, 70.0F);
        activity.imageLoader.loadImage(activity, DialogHelper.buildImageUrl(activity, row.imageUrl, size), holder.iconView,
                activity.defaultImage, size, size, null, 0);
        holder.titleText.setText(row.title);
        holder.tagText.setText(row.tag);
        holder.detailText.setText(row.detail);
        holder.priceText.setText(row.price);
        holder.oldPriceText.setText(row.oldPrice);
        // The count follows the label, so 3 shows as the label then 3.
        holder.countText.setText(activity.getString(R.string.order_count_label) + row.count);
        holder.statusText.setText(row.status);
        // Listeners are set anew on every bind, so a recycled row never keeps another row's
        // actions.
        convertView.setOnClickListener(new RowActionClickListener(activity, row.action));
        holder.actionImage.setOnClickListener(new RowActionClickListener(activity, row.imageAction));
        return convertView;
    }
}
