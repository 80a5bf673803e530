/*
 * Binds order groups into rows of the order list. Each valid group fills a recycled or newly
 * inflated weshop_myorder_listitem row through an OrderViewHolder kept as the row's tag. A row
 * shows the first item's image and name, the group amount, the item count and up to two action
 * buttons. The buttons and the row get new click listeners on every bind. OrderListUpdater creates
 * this adapter for the first page and swaps its items list for later pages.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseListAdapter
{
  final WeShopMyOrderView view;
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * The list rows are read from. The constructor replaces this empty list with the one passed in,
   * and OrderListUpdater may replace it again later.
   */
  ArrayList items = new ArrayList();

  public OrderListAdapter(WeShopMyOrderView paramWeShopMyOrderView, BaseActivity paramBaseActivity, AdapterSettings paramAdapterSettings, ArrayList paramArrayList)
  {
	  super(paramBaseActivity,paramAdapterSettings,paramArrayList);
    this.view = paramWeShopMyOrderView;
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService("layout_inflater"));
    this.items = paramArrayList;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position doubles as the id, so an id follows its row position rather than its group.
    return paramInt;
  }

  @Override
  public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    OrderGroup localOrderGroup = (OrderGroup)this.items.get(paramInt);
    // A null group, a non-positive id or an empty item list leaves the row unbound, and the given
    // convertView is returned as it came.
    if ((localOrderGroup != null) && (localOrderGroup.id > 0) && (localOrderGroup.orderItems != null) && (localOrderGroup.orderItems.size() > 0))
    {
      OrderViewHolder localOrderViewHolder;
      // A recycled row is reused only when it carries a tag, which this method sets to the holder
      // after inflating.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localOrderViewHolder = (OrderViewHolder)paramView.getTag();
      }
      else
      {
        localOrderViewHolder = new OrderViewHolder(this.view);
        paramView = this.inflater.inflate(R.layout.weshop_myorder_listitem, null);
        localOrderViewHolder.titleText = ((TextView)paramView.findViewById(R.id.titleText));
        localOrderViewHolder.imageView = ((ImageView)paramView.findViewById(R.id.imageView1));
        localOrderViewHolder.subtitleText = ((TextView)paramView.findViewById(R.id.subTitleText));
        localOrderViewHolder.sellerText = ((TextView)paramView.findViewById(R.id.sellerText));
        localOrderViewHolder.amountText = ((TextView)paramView.findViewById(R.id.amountText));
        localOrderViewHolder.countText = ((TextView)paramView.findViewById(R.id.countText));
        localOrderViewHolder.firstLinkButton = ((TextView)paramView.findViewById(R.id.LinkButton1));
        localOrderViewHolder.secondLinkButton = ((TextView)paramView.findViewById(R.id.LinkButton2));
        paramView.setTag(localOrderViewHolder);
      }
      localOrderViewHolder.titleText.setText(localOrderGroup.title);
      // The image comes from the first order item, passed through DialogHelper.buildImageUrl with
      // both size arguments 0.
      this.activity.imageLoader.loadImage(this.activity, DialogHelper.buildImageUrl(this.activity, localOrderGroup.orderItems.get(0).imageUrl, 0, 0), localOrderViewHolder.imageView, null, 0, 0, null, 0);
      localOrderViewHolder.subtitleText.setText(localOrderGroup.subtitle);
      localOrderViewHolder.sellerText.setText(localOrderGroup.orderItems.get(0).name);
      localOrderViewHolder.amountText.setText(localOrderGroup.amount.format());
      // Each # in the order_count string is replaced by the number of order items, for example 3.
      localOrderViewHolder.countText.setText(this.activity.getString(R.string.order_count).replace("#", String.valueOf(localOrderGroup.orderItems.size())));
      if ((localOrderGroup.actions != null) && (localOrderGroup.actions.size() > 0)){
        // Buttons are reset on every bind because rows are recycled.
        localOrderViewHolder.firstLinkButton.setVisibility(View.VISIBLE);
        localOrderViewHolder.firstLinkButton.setText(localOrderGroup.actions.get(0).name);
        localOrderViewHolder.firstLinkButton.setOnClickListener(new FirstLinkClickListener(this, localOrderGroup));
      }else{
        localOrderViewHolder.firstLinkButton.setVisibility(View.GONE);
      }
      // The second button needs at least two actions; with a single action only the first button
      // shows.
      if ((localOrderGroup.actions != null) && (localOrderGroup.actions.size() >= 2)){
        localOrderViewHolder.secondLinkButton.setVisibility(View.VISIBLE);
        localOrderViewHolder.secondLinkButton.setText(localOrderGroup.actions.get(1).name);
        localOrderViewHolder.secondLinkButton.setOnClickListener(new SecondLinkClickListener(this, localOrderGroup));
      }else{
        localOrderViewHolder.secondLinkButton.setVisibility(View.GONE);
      }
      // A tap on the whole row goes to OrderItemClickListener for this group.
      paramView.setOnClickListener(new OrderItemClickListener(this, localOrderGroup));
    }
    return paramView;
  }
}
