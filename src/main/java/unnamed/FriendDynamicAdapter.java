package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.LayoutImageView;
import cn.ralrotra.client2414455.component.RoundImageView;
import cn.ralrotra.client2414455.view.WeShopFriendDynamicView;

import java.util.ArrayList;

/**
 * The rows of the friends' dynamics: kind 1 shows the entry's pictures, kind 0 its count.
 */
public final class FriendDynamicAdapter extends BaseAdapter {

    private final WeShopFriendDynamicView view;
    private final BaseActivity activity;
    private final ArrayList<FriendDynamicResult.Entry> items;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity,
            ArrayList<FriendDynamicResult.Entry> items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // The position serves as id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        // Two layouts, one per kind, so a recycled row always has the layout its position needs.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Kind 1 only when the entry has pictures; an empty list gives kind 0 and shows the count.
        return items.get(position).images.isEmpty() ? 0 : 1;
    }

    public final View getView(int position, View row, ViewGroup parent) {
        FriendDynamicResult.Entry entry = items.get(position);
        if (row == null) {
            // Inflated without a parent, so the row layout's own layout params are not applied.
            row = View.inflate(activity, getItemViewType(position) == 1 ? R.layout.friend_dynamic_image_row
                    : R.layout.friend_dynamic_count_row, null);
        }
        if (getItemViewType(position) == 1) {
            // The tag holds the holder of the matching kind, because a recycled row only comes
            // back for the same view type.
            FriendDynamicViewHolderWithImage holder = (FriendDynamicViewHolderWithImage) row.getTag();
            // A new row has no tag yet; its views are looked up once and kept on the row.
            if (holder == null) {
                holder = new FriendDynamicViewHolderWithImage(view);
                holder.avatar = (RoundImageView) row.findViewById(R.id.friend_dynamic_avatar);
                holder.nameText = (TextView) row.findViewById(R.id.friend_dynamic_name);
                holder.timeText = (TextView) row.findViewById(R.id.friend_dynamic_time);
                holder.titleText = (TextView) row.findViewById(R.id.friend_dynamic_title);
                holder.contentText = (TextView) row.findViewById(R.id.friend_dynamic_content);
                holder.pictureView = (LayoutImageView) row.findViewById(R.id.friend_dynamic_pictures);
                row.setTag(holder);
            }
            fill(entry, holder.avatar, holder.nameText, holder.timeText, holder.titleText, holder.contentText);
            // The picture view is given the activity and this entry's address list.
            holder.pictureView.setImageResource(activity, entry.images);
        } else {
            FriendDynamicViewHolderWithCount holder = (FriendDynamicViewHolderWithCount) row.getTag();
            if (holder == null) {
                holder = new FriendDynamicViewHolderWithCount(view);
                holder.avatar = (RoundImageView) row.findViewById(R.id.friend_dynamic_avatar);
                holder.nameText = (TextView) row.findViewById(R.id.friend_dynamic_name);
                holder.timeText = (TextView) row.findViewById(R.id.friend_dynamic_time);
                holder.titleText = (TextView) row.findViewById(R.id.friend_dynamic_title);
                holder.contentText = (TextView) row.findViewById(R.id.friend_dynamic_content);
                holder.countText = (TextView) row.findViewById(R.id.friend_dynamic_count);
                row.setTag(holder);
            }
            fill(entry, holder.avatar, holder.nameText, holder.timeText, holder.titleText, holder.contentText);
            // The count is shown as plain digits.
            holder.countText.setText(String.valueOf(entry.count));
        }
        return row;
    }

    private void fill(FriendDynamicResult.Entry entry, RoundImageView avatar, TextView name, TextView time,
            TextView title, TextView content) {
        // An entry with an empty avatar address starts no image load.
        if (!entry.avatarUrl.equals("")) {
            activity.imageLoader.loadImage(activity, entry.avatarUrl, avatar, activity.defaultImage, 48, 48, null, 0);
        }
        name.setText(entry.name);
        time.setText(entry.time);
        title.setText(entry.title);
        content.setText(entry.content);
    }
}
