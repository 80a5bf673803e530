/*
 * List adapter for an order's detail screen that renders each entry of the order data's item list
 * as either a goods row or a summary row. getView picks the row type by whether the entry has
 * goods. It reuses the holder tagged on convertView when there is one, and otherwise inflates a
 * fresh layout and looks up its views. Goods rows load the image, show or hide the badge and up to
 * two action buttons, and attach click listeners. The summary row fills its totals from the
 * order's summary and payment data.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter
{
    /**
     * Supplies strings, resources, the image loader and the context for image URLs and listeners.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    private OrderListData orderData;

    public OrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity activity, OrderListData orderData)
    {
        this.activity = activity;
        this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
        this.orderData = orderData;
    }

    @Override
    public final int getCount()
    {
        // The count covers every entry, summary entries included; a null entry still counts, but
        // getView then binds nothing for it.
        return this.orderData.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.orderData.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        OrderItem item = this.orderData.items.get(position);
        // A null entry skips all binding and returns whatever convertView was passed in, which may
        // be null.
        if (item != null)
        {
            if (item.goods != null)
            {
                OrderItemHolder holder;
                // A view without a tag gets a freshly inflated row; otherwise its tag is cast to
                // this row's holder type.
                if ((convertView == null) || (convertView.getTag() == null))
                {
                    holder = new OrderItemHolder(this);
                    // Inflated with no parent, so the layout root's own layout parameters are not
                    // applied against the list.
                    convertView = this.inflater.inflate(R.layout.order_goods_row, null);
                    holder.image = ((ImageView)convertView.findViewById(R.id.order_image));
                    holder.badge = ((TextView)convertView.findViewById(R.id.order_badge));
                    holder.title = ((TextView)convertView.findViewById(R.id.order_title));
                    holder.subtitle = ((TextView)convertView.findViewById(R.id.order_subtitle));
                    holder.price = ((TextView)convertView.findViewById(R.id.order_price));
                    holder.quantity = ((TextView)convertView.findViewById(R.id.order_quantity));
                    holder.action1 = ((TextView)convertView.findViewById(R.id.order_action1));
                    holder.action2 = ((TextView)convertView.findViewById(R.id.order_action2));
                }
                else
                {
                    holder = (OrderItemHolder)convertView.getTag();
                }
                // The image URL is first passed through DialogHelper.buildImageUrl, then loaded
                // into the holder's image view.
                this.activity.imageLoader.loadImage(this.activity, DialogHelper.buildImageUrl(this.activity, item.imageUrl, 0), holder.image, null, 0, 0, null, 0);
                // A null or empty badge string hides the badge; any other text shows it.
                if ((item.badge != null) && (!item.badge.equals("")))
                {
                    // A hidden badge is GONE, so it takes no space in the row.
                    holder.badge.setVisibility(View.VISIBLE);
                    holder.badge.setText(item.badge);
                }
                else
                {
                    holder.badge.setVisibility(View.GONE);
                }
                holder.title.setText(item.title);
                holder.subtitle.setText(item.subtitle);
                holder.price.setText(item.price.format());
                // The quantity text is the label string followed directly by the count, e.g. a
                // label reading "Qty: " and a count of 3 show "Qty: 3".
                holder.quantity.setText(this.activity.getString(R.string.order_count_label) + item.count);
                // A null action list hides both buttons. Otherwise each button shows only when its
                // slot exists and is non-null, so a one-entry list shows the first button and
                // hides the second.
                if (item.actions != null)
                {
                    if ((item.actions.size() > 0) && (item.actions.get(0) != null))
                    {
                        holder.action1.setVisibility(View.VISIBLE);
                        holder.action1.setText(item.actions.get(0).name);
                        // Action types 244 and 245 use the alternate background and themed text
                        // color. Every other type gets the default background with white text.
                        if ((item.actions.get(0).actionType != 244) && (item.actions.get(0).actionType != 245))
                        {
                            holder.action1.setBackgroundResource(R.drawable.order_action);
                            holder.action1.setTextColor(Color.WHITE);
                        }
                        else
                        {
                            holder.action1.setBackgroundResource(R.drawable.order_action_alt);
                            holder.action1.setTextColor(this.activity.getResources().getColor(R.color.theme_text));
                        }
                        // The listener is replaced on every bind, so a reused row acts for the
                        // item now shown rather than an earlier one.
                        holder.action1.setOnClickListener(new OrderFirstActionListener(this, item));
                    }
                    else
                    {
                        holder.action1.setVisibility(View.GONE);
                    }
                    // The second button follows the same rules as the first, using slot 1 of the
                    // action list.
                    if ((item.actions.size() > 1) && (item.actions.get(1) != null))
                    {
                        holder.action2.setVisibility(View.VISIBLE);
                        holder.action2.setText(item.actions.get(1).name);
                        if ((item.actions.get(1).actionType != 244) && (item.actions.get(1).actionType != 245))
                        {
                            holder.action2.setBackgroundResource(R.drawable.order_action);
                            holder.action2.setTextColor(Color.WHITE);
                        }
                        else
                        {
                            holder.action2.setBackgroundResource(R.drawable.order_action_alt);
                            holder.action2.setTextColor(this.activity.getResources().getColor(R.color.theme_text));
                        }
                        holder.action2.setOnClickListener(new OrderSecondActionListener(this, item));
                    }
                    else
                    {
                        holder.action2.setVisibility(View.GONE);
                    }
                }
                else
                {
                    holder.action1.setVisibility(View.GONE);
                    holder.action2.setVisibility(View.GONE);
                }
                // The whole row also gets a fresh item listener on each bind.
                convertView.setOnClickListener(new OrderItemClickListener2(this, item));
            }
            else
            {
                // An entry without goods is shown as the order summary row.
                OrderSummaryHolder summaryHolder;
                if ((convertView == null) || (convertView.getTag() == null))
                {
                    summaryHolder = new OrderSummaryHolder(this);
                    convertView = this.inflater.inflate(R.layout.order_summary_row, null);
                    summaryHolder.totalCount = ((TextView)convertView.findViewById(R.id.order_total_count));
                    summaryHolder.totalPrice = ((TextView)convertView.findViewById(R.id.order_total_price));
                    summaryHolder.freight = ((TextView)convertView.findViewById(R.id.order_freight));
                    summaryHolder.payable = ((TextView)convertView.findViewById(R.id.order_payable));
                    summaryHolder.paid = ((TextView)convertView.findViewById(R.id.order_paid));
                }
                else
                {
                    summaryHolder = (OrderSummaryHolder)convertView.getTag();
                }
                // Summary values come from the order-level data, not from the entry, so every
                // summary entry shows the same totals.
                summaryHolder.totalCount.setText(this.orderData.summary.totalCount);
                summaryHolder.totalPrice.setText(this.orderData.summary.totalPrice);
                summaryHolder.freight.setText(this.orderData.summary.freight);
                summaryHolder.payable.setText(this.orderData.payment.payable);
                summaryHolder.paid.setText(this.orderData.payment.paid);
            }
        }
        // Returns the bound row, or convertView unchanged when the entry was null.
        return convertView;
    }
}
