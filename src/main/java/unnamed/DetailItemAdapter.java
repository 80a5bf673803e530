/*
 * Supplies the rows of the comment list on the detail page. Each row is inflated once and its
 * child views are cached in a holder kept as the view's tag. On every bind the views are filled
 * from a CommentItem, and an empty value hides its view. Click listeners for delete, reply and the
 * avatar are built on each bind from the item and its position. The delete and reply paths later
 * read and change this adapter's items list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.LayoutImageView;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class DetailItemAdapter extends BaseAdapter
{
	final WeShopDetailPageView pageView;
	private LayoutInflater inflater;
	/**
	 * Raw list of CommentItem objects, shared with the delete animation listener, which removes
	 * entries from it.
	 */
	ArrayList items;
	/**
	 * Edge of the avatar image in pixels, converted from 40 dp at construction.
	 */
	private int thumbSize;

	public DetailItemAdapter(WeShopDetailPageView detailView, ArrayList items)
	{
		this.pageView = detailView;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.pageView));
		this.items = items;
		thumbSize = AppUtil.dipToPx(WeShopDetailPageView.getActivity(detailView), 40.0F);
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		// The position doubles as the id, so ids shift when a row above is removed.
		return position;
	}

	public final View getView(int index, View convertView, ViewGroup parent)
	{
		CommentItem item = (CommentItem)items.get(index);
		if (item != null)
		{
			DetailItemViewHolder viewHolder;
			// Only a fresh inflation does the findViewById lookups; recycled rows reuse the holder
			// from their tag.
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.detail_item_layout, null);
				viewHolder = new DetailItemViewHolder(this);
				viewHolder.avatar = ((ImageView)convertView.findViewById(R.id.avatar));
				viewHolder.nameText = ((TextView)convertView.findViewById(R.id.name_text));
				viewHolder.badge = ((ImageView)convertView.findViewById(R.id.badge));
				viewHolder.dateText = ((TextView)convertView.findViewById(R.id.date_text));
				viewHolder.contentText = ((TextView)convertView.findViewById(R.id.content_text));
				viewHolder.replyButton = ((ImageView)convertView.findViewById(R.id.reply_btn));
				viewHolder.deleteButton = ((TextView)convertView.findViewById(R.id.delete_text));
				viewHolder.pictures = ((LayoutImageView)convertView.findViewById(R.id.images_layout));
				convertView.setTag(viewHolder);
			}
			else
			{
				viewHolder = (DetailItemViewHolder)convertView.getTag();
			}
			// Every view is set on both branches because a recycled row still shows the previous
			// item's state.
			if ((item.images != null) && (item.images.size() > 0))
			{
				viewHolder.pictures.setVisibility(View.VISIBLE);
				viewHolder.pictures.setImageResource(WeShopDetailPageView.getActivity(pageView), item.images);
			}
			else
			{
				viewHolder.pictures.setVisibility(View.GONE);
			}
			if (!item.avatarUrl.equals(""))
			{
				viewHolder.avatar.setVisibility(View.VISIBLE);
				// The avatar is requested at thumbSize by thumbSize, both in the built URL and in
				// the loader, with the activity's default image as placeholder.
				WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(pageView), DialogHelper.buildImageUrl(WeShopDetailPageView.getActivity(pageView), item.avatarUrl, thumbSize, thumbSize), viewHolder.avatar, WeShopDetailPageView.getActivity(pageView).defaultImage, thumbSize, thumbSize, null, 0);
			}
			else
			{
				viewHolder.avatar.setVisibility(View.GONE);	
			}
			if (!item.userName.equals(""))
			{
				viewHolder.nameText.setVisibility(View.VISIBLE);
				viewHolder.nameText.setText(item.userName);
			}
			else
			{
				viewHolder.nameText.setVisibility(View.GONE);
			}
			// badgeType 0 hides the badge, 1 picks the first drawable and any other value the
			// second.
			if (item.badgeType != 0)
			{
				viewHolder.badge.setVisibility(View.VISIBLE);
				if (item.badgeType == 1) {
					viewHolder.badge.setImageResource(R.drawable.badge_wanghong);
				}else{
					viewHolder.badge.setImageResource(R.drawable.badge_dashen);
				}
			}
			else
			{
				viewHolder.badge.setVisibility(View.GONE);
			}
			if (!item.time.equals(""))
			{
				viewHolder.dateText.setVisibility(View.VISIBLE);
				viewHolder.dateText.setText(item.time);
			}
			else
			{
				viewHolder.dateText.setVisibility(View.GONE);
			}
			if (!item.content.equals(""))
			{
				viewHolder.contentText.setVisibility(View.VISIBLE);
				viewHolder.contentText.setText(item.content);
			}
			else
			{
				viewHolder.contentText.setVisibility(View.GONE);
			}
			if (item.deletable) {
				viewHolder.deleteButton.setVisibility(View.VISIBLE);
			}
			else
			{
				viewHolder.deleteButton.setVisibility(View.GONE);
			}
			// Listeners are replaced on each bind, so a recycled row acts on its current item and
			// index rather than the one it first showed.
			viewHolder.deleteButton.setOnClickListener(new DeleteCommentClickListener(this, item, index));
			viewHolder.replyButton.setOnClickListener(new ReplyClickListener2(this, item, index));
			viewHolder.avatar.setOnClickListener(new UserProfileClickListener2(this, item));
		}
		return convertView;
	}
}
