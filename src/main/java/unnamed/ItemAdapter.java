/*
 * List adapter for the list view's rows. Each row is inflated once from the item layout, and its
 * child views are cached in a holder kept in the view's tag. The row is then refilled for
 * whichever item its position holds. The update task swaps in new item lists and calls
 * notifyDataSetChanged, so the count and rows follow the current list.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.MListView;

import java.util.List;

public final class ItemAdapter extends BaseListAdapter
{
  private BaseActivity          activity;
  final MListView listView;
  // 泛型List
  List                 items = null;

  private LayoutInflater inflater;

  @Override
  public int getCount()
  {
    return items.size();
  }

  public ItemAdapter(MListView listView, BaseActivity activity,
                     AdapterSettings settings, List arraylist)
  {
    super(activity, settings, arraylist);
    this.listView = listView;
    this.activity = activity;
    inflater = LayoutInflater.from(activity);
    items = arraylist;
  }

  @Override
  public Object getItem(int position)
  {
    return items.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // Positions serve as ids, so an item's id changes when items shift.
    return position;
  }

  @Override
  protected View getItemView(int position, View convertView, ViewGroup parent)
  {
    PersonalCenterItem iteminfo = (PersonalCenterItem) items.get(position);

    ItemViewHolder2 holder = null;

    // A recycled row already has a holder in its tag, so only new rows pay for inflation and view
    // lookups.
    if (convertView == null)
    {
      holder = new ItemViewHolder2(listView);
      // 装配器中拿一个空的view
      convertView = inflater.inflate(R.layout.mlist_item, null);
      // 抽取出存放数据的对象
      holder.icon = (ImageView) convertView.findViewById(R.id.pic1);
      holder.title = (TextView) convertView.findViewById(R.id.title);
      holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
      holder.price = (TextView) convertView.findViewById(R.id.price);
      holder.extra = (TextView) convertView.findViewById(R.id.extra);
      holder.badge = (ImageView) convertView.findViewById(R.id.badge);
      holder.tag = (TextView) convertView.findViewById(R.id.tag);

      convertView.setTag(holder);
    }
    else
    {
      holder = (ItemViewHolder2) convertView.getTag();
    }

    // imageUrls must hold at least one entry, or get(0) throws. An empty first URL hides the icon.
    if (!iteminfo.imageUrls.get(0).equals(""))
    {
      holder.icon.setVisibility(View.VISIBLE);
      // 95 dp is converted to pixels once and used for both the requested image URL and the loaded
      // size, so both describe the same square image.
      int size = AppUtil.dipToPx(activity, 95.0F);
      activity.imageLoader.loadImage(activity,
                             DialogHelper.buildImageUrl(activity,
                                                  iteminfo.imageUrls.get(0),
                                                  size,
                                                  size),
                             holder.icon,
                             activity.defaultImage,
                             size,
                             size,
                             null,
                             0);

    }
    else
    {
      holder.icon.setVisibility(View.GONE);
    }

    if (!iteminfo.title.equals(""))
    {
      holder.title.setVisibility(View.VISIBLE);
      holder.title.setText(Html.fromHtml(iteminfo.title));
    }
    else
    {
      holder.title.setVisibility(View.GONE);
    }

    // Each optional view gets an explicit visibility on every bind, since a recycled row still
    // shows whatever the previous item set. Tag, badge, subtitle and extra are always hidden.
    holder.tag.setVisibility(View.GONE);

    if (iteminfo.price != null)
    {
      holder.price.setVisibility(View.VISIBLE);
      holder.price.setText(iteminfo.price.format());
    }
    else
    {
      holder.price.setVisibility(View.GONE);
    }

    holder.badge.setVisibility(View.GONE);

    holder.subtitle.setVisibility(View.GONE);

    holder.extra.setVisibility(View.GONE);

    // A new listener on each bind ties the click to this item rather than to what the recycled row
    // showed before.
    convertView.setOnClickListener(new ItemClickListener3(this, iteminfo));

    return convertView;
  }
}
