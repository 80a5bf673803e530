/*
 * Binds comment rows for the comment list view from the shared comment list that the list view
 * also appends to and removes from. A row layout is inflated once, its child views are cached in a
 * WeShopCommentHolder stored as the view's tag, and each later bind reuses that holder and resets
 * every field. When the list view's action id is 222, the approval layout and count are shown and
 * the reply button is hidden; otherwise the reverse. Each bind also attaches new click listeners
 * for delete, reply, approval and avatar. Each listener holds the row's CommentItem, and the
 * position or holder where it needs them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.LayoutImageView;
import cn.ralrotra.client2414455.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseListAdapter {
	final WeShopCommentListView listView;
	BaseActivity activity;
	ArrayList comments;
	private LayoutInflater inflater;
	private int avatarSize;

	public CommentAdapter(WeShopCommentListView listView,
			BaseActivity activity, AdapterSettings settings, ArrayList comments) {
		super(activity, settings, comments);
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.comments = comments;
		// Converted once per adapter; the same value is used as both width and height when
		// building the avatar URL and when loading the image.
		this.avatarSize = AppUtil.dipToPx(activity, 40.0F);
	}

	@Override
	public final int getCount() {
		return this.comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is the position itself, so ids shift when comments are removed or the list is
		// cleared.
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		WeShopCommentHolder holder;
		CommentItem item = (CommentItem) this.comments.get(position);
		// Only items with a non-null avatarUrl are bound; otherwise convertView is handed back as
		// received.
		if ((item != null) && (item.avatarUrl != null)) {
			// A view without a tag has no cached holder, so it is treated like a missing view and
			// a fresh row is inflated.
			if ((convertView == null) || (convertView.getTag() == null)) {
				convertView = this.inflater.inflate(R.layout.weshop_comment_row, null);
				holder = new WeShopCommentHolder(this.listView);
				holder.avatarView = ((ImageView) convertView.findViewById(R.id.pic_thumb));
				holder.nameView = ((TextView) convertView.findViewById(R.id.comment_name));
				holder.genderView = ((ImageView) convertView.findViewById(R.id.comment_gender));
				holder.timeView = ((TextView) convertView.findViewById(R.id.comment_time));
				holder.contentView = ((TextView) convertView.findViewById(R.id.comment_content));
				holder.replyView = ((ImageView) convertView.findViewById(R.id.comment_reply));
				holder.deleteView = ((TextView) convertView.findViewById(R.id.comment_delete));
				holder.imagesView = ((LayoutImageView) convertView
						.findViewById(R.id.comment_images));
				holder.approvalView = ((TextView) convertView.findViewById(R.id.comment_approval));
				holder.approvalLayout = ((LinearLayout) convertView
						.findViewById(R.id.comment_approval_layout));
				convertView.setTag(holder);
			} else {
				holder = (WeShopCommentHolder) convertView.getTag();
			}
			// Read on every bind, so a change to the action item takes effect on the next rebind,
			// for example after notifyDataSetChanged.
			if (WeShopCommentListView.getActionItem(this.listView).actionId == 222) {
				holder.approvalLayout.setVisibility(0);
				holder.replyView.setVisibility(8);
				holder.approvalView.setText(this.activity.getResources().getString(
						R.string.comment_approval)
						+ " " + item.approvalCount);
			} else {
				holder.replyView.setVisibility(0);
				holder.approvalLayout.setVisibility(8);
			}
			// The image strip is hidden for both a null list and an empty one.
			if ((item.images == null) || (item.images.size() <= 0)) {
				holder.imagesView.setVisibility(8);
			} else {
				holder.imagesView.setVisibility(0);
				holder.imagesView.setImageResource(this.activity, item.images);
			}
			// An empty avatarUrl hides the avatar instead of loading the default image.
			if (!item.avatarUrl.equals("")) {
				holder.avatarView.setVisibility(0);
				this.activity.imageLoader.loadImage(this.activity, DialogHelper.buildImageUrl(
						this.activity, item.avatarUrl, this.avatarSize, this.avatarSize),
						holder.avatarView, this.activity.defaultImage, this.avatarSize,
						this.avatarSize, null, 0);
			} else {
				holder.avatarView.setVisibility(8);
			}
			if (!item.userName.equals("")) {
				holder.nameView.setVisibility(0);
				holder.nameView.setText(item.userName);
			} else {
				holder.nameView.setVisibility(8);
			}
			// badgeType 0 hides the badge, 1 picks the wanghong drawable, and any other nonzero
			// value, for example 2 or -1, picks the dashen drawable.
			if (item.badgeType != 0) {
				holder.genderView.setVisibility(0);
				if (item.badgeType == 1)
					holder.genderView.setImageResource(R.drawable.badge_wanghong);
				else
					holder.genderView.setImageResource(R.drawable.badge_dashen);
			}

			else {
				holder.genderView.setVisibility(8);
			}
			if (!item.time.equals("")) {
				holder.timeView.setVisibility(0);
				holder.timeView.setText(item.time);
			} else {
				holder.timeView.setVisibility(8);
			}
			if (!item.content.equals("")) {
				holder.contentView.setVisibility(0);
				holder.contentView.setText(item.content);
			} else {
				holder.contentView.setVisibility(8);
			}
			// The delete listener keeps this bind's position; a row that is not deletable keeps
			// whatever listener it had before, but stays hidden.
			if (item.deletable) {
				holder.deleteView.setVisibility(0);
				holder.deleteView.setOnClickListener(new CommentRemoveClickListener(
						this, item, position));
			} else {
				holder.deleteView.setVisibility(8);
			}

			// Listeners are replaced on every bind, so a recycled row always acts on the item it
			// currently shows.
			holder.replyView.setOnClickListener(new ReplyClickListener(this, item,
					position));

			// The approval listener keeps the holder so the count text can be updated in place
			// after the request.
			holder.approvalLayout.setOnClickListener(new ReportClickListener(this, item,
					holder));
			holder.avatarView
					.setOnClickListener(new UserProfileClickListener(this, item));
		}
		return convertView;
	}
}
