/*
 * Feeds a menu list with action items, reusing row views through a view holder and wiring each row
 * to a click listener chosen by the item's action type. Types 100, 101, 102 and 105 get bundled
 * icons, titles and listeners that take this adapter, so they can reach menuBar and activity. Any
 * other item picks a bundled icon from its action id and keywords in its name, or else loads its
 * remote icon through the menu bar's image loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.BaseMenuBar;

import java.util.ArrayList;

public final class ActionListAdapter extends BaseAdapter {

    /**
     * Owning menu bar; its resources supply the fixed row titles, and listeners built here use it
     * to toggle or open the menu.
     */
    final BaseMenuBar menuBar;
    Activity activity;
    /**
     * Raw list whose elements getView casts to ActionItem; getCount and getItem read it directly.
     */
    private ArrayList items;
    private LayoutInflater inflater;
	String title;
	
	public ActionListAdapter(BaseMenuBar menuBar, Activity paramActivity,
			ArrayList paramArrayList, String title) {
		this.menuBar = menuBar;
		this.activity = paramActivity;
		this.items = paramArrayList;
	    this.title = title;
		this.inflater = (LayoutInflater)paramActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View convertView, ViewGroup parent) {
		ActionItem actionItem = (ActionItem) this.items.get(paramInt);
		ActionItemViewHolder actionItemViewHolder;
		// A null item skips all binding and returns convertView as given, which may itself be
		// null.
		if (actionItem != null) {
			// A recycled view is reused only when its tag is an ActionItemViewHolder; otherwise a
			// fresh action_item row is inflated and its holder stored in the tag.
			if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof ActionItemViewHolder))) {
				actionItemViewHolder = new ActionItemViewHolder(this);
				convertView = this.inflater.inflate(R.layout.action_item, null);
				actionItemViewHolder.icon = (ImageView) convertView.findViewById(R.id.action_item_icon_img);
				actionItemViewHolder.title = (TextView) convertView.findViewById(R.id.action_item_title);
				convertView.setTag(actionItemViewHolder);
			} else {
				actionItemViewHolder = (ActionItemViewHolder) convertView.getTag();
			}

			// Zero means no bundled icon was chosen, so the default branch falls back to the
			// item's icon URL.
			int iconID = 0;
			switch (actionItem.actionType) {
			case 100:
				actionItemViewHolder.icon.setBackgroundResource(R.drawable.icon_menu_home);
				actionItemViewHolder.title.setText(menuBar.getResources().getString(R.string.menu_home));
				convertView.setOnClickListener(new HomeClickListener2(this));
				break;
			case 101:
				actionItemViewHolder.icon.setBackgroundResource(R.drawable.icon_menu_share);
				actionItemViewHolder.title.setText(menuBar.getResources().getString(R.string.menu_share));
				convertView.setOnClickListener(new ShareClickListener(this));
				break;
			case 102:
				actionItemViewHolder.icon.setBackgroundResource(R.drawable.icon_menu_menu);
				actionItemViewHolder.title.setText(menuBar.getResources().getString(R.string.menu_menu));
				convertView.setOnClickListener(new MenuItemClickListener(this));
				break;
			case 105:
				actionItemViewHolder.icon.setBackgroundResource(R.drawable.icon_menu_refresh);
				actionItemViewHolder.title.setText(menuBar.getResources().getString(R.string.menu_refresh));
				convertView.setOnClickListener(new FavoriteClickListener(this));
				break;
			default:
				// pick a local icon from the action id and the item's name; 0 means load it from the icon URL
				try {
					// Any exception while matching is caught and ignored, leaving iconID at 0 so
					// the row takes the icon URL path.
					String actionURL = actionItem.name;
					int actionModule = actionItem.zid;
					int actionID = actionItem.actionId;
					// Tests run in order and the first match wins. Ids 401 and 800 map directly,
					// id 500 is narrowed by keywords in the name before its generic icon, and the
					// map, news, video and photo keywords apply to any id. For example, id 500
					// with a name holding both the shop and cart keywords gets the shop icon.
					if (actionID == 401) {
						iconID = R.drawable.icon_menu_401;
					} else if (actionModule == 5 && actionID == 1 && actionURL.indexOf(activity.getString(R.string.keyword_message)) != -1) {
						iconID = R.drawable.icon_message;
					} else if (actionID == 500 && actionURL.indexOf(activity.getString(R.string.keyword_shop)) != -1) {
						iconID = R.drawable.icon_shop;
					} else if (actionID == 500 && actionURL.indexOf(activity.getString(R.string.keyword_order)) != -1) {
						iconID = R.drawable.icon_order;
					} else if (actionID == 800) {
						iconID = R.drawable.icon_menu_800;
					} else if (actionID == 500 && actionURL.indexOf(activity.getString(R.string.keyword_cart)) != -1) {
						iconID = R.drawable.icon_cart;
					} else if (actionID == 500 && actionURL.indexOf(activity.getString(R.string.keyword_favorite)) != -1) {
						iconID = R.drawable.icon_favorite;
					} else if (actionID == 500 && actionURL.indexOf(activity.getString(R.string.keyword_coupon)) != -1) {
						iconID = R.drawable.icon_coupon;
					} else if (actionURL.indexOf(activity.getString(R.string.keyword_map)) != -1 || actionURL.indexOf(activity.getString(R.string.keyword_nearby)) != -1) {
						iconID = R.drawable.icon_map;
					} else if (actionURL.indexOf(activity.getString(R.string.keyword_news)) != -1) {
						iconID = R.drawable.icon_news;
					} else if (actionURL.indexOf(activity.getString(R.string.keyword_video)) != -1) {
						iconID = R.drawable.icon_video;
					} else if (actionURL.indexOf(activity.getString(R.string.keyword_photo)) != -1) {
						iconID = R.drawable.icon_photo;
					} else if (actionID == 500) {
						iconID = R.drawable.icon_menu_500;
					} else {
						iconID = 0;
					}
				} catch (Exception e) {
				}
				if (iconID != 0) {
					actionItemViewHolder.icon.setBackgroundResource(iconID);
				} else if (!actionItem.iconUrl.equals("")) {
					// The 32x32 token becomes 64x64 before loading at 128 by 128. The new URL is
					// stored back into the item, so a later bind finds no 32x32 left and reuses it
					// unchanged.
					actionItem.iconUrl = actionItem.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity, actionItem.iconUrl, actionItemViewHolder.icon, null, 128, 128, null, 0);
				}
				// An empty name leaves whatever title the recycled holder already shows.
				if (!actionItem.name.equals("")) {
					actionItemViewHolder.title.setText(actionItem.name);
				}
				// Each bind makes a new ItemClickListener bound to this item, replacing the
				// recycled view's previous listener.
				convertView.setOnClickListener(new ItemClickListener(this, actionItem));
				break;
			}
		}
		return convertView;
	}
}
