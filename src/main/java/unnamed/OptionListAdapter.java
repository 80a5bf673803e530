/*
 * Backs the option list. Each OptionItem becomes an inflated option_item row that shows its text
 * and a menu icon looked up by name, and the item's type picks the row's click listener. Rows are
 * recycled through the OptionViewHolder stored as the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.OptionListActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
   final OptionListActivity activity;
   /**
    * The constructor replaces this empty list with the caller's list object, so later changes to
    * that list are seen here.
    */
   ArrayList items = new ArrayList();
   private LayoutInflater inflater;

   public OptionListAdapter(OptionListActivity activity, Context context,ArrayList items) {
      this.activity = activity;
      this.items = items;
      // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
      inflater = (LayoutInflater)context.getSystemService("layout_inflater");
   }

   public final int getCount() {
      return items.size();
   }

   public final Object getItem(int i) {
      return items.get(i);
   }

   public final long getItemId(int i) {
      // The id is the option type, not the position, so two items with the same type share an id.
      return ((OptionItem)items.get(i)).type;
   }

   public final View getView(int position, View convertView, ViewGroup viewgroup) {
      View returnView = convertView;
      OptionItem item = (OptionItem)items.get(position);
      // A null entry returns convertView unchanged, which may itself be null.
      if (item != null) {
         OptionViewHolder holder;
         // A recycled view without a holder tag is treated as new, and a fresh row is inflated.
         if (convertView != null && convertView.getTag() != null) {
            holder = (OptionViewHolder)convertView.getTag();
         } else {
            holder = new OptionViewHolder(this);
            returnView = inflater.inflate(R.layout.option_item, null);
            holder.text = (TextView)returnView.findViewById(R.id.text);
            holder.icon = (ImageView)returnView.findViewById(R.id.item_icon);
            returnView.setTag(holder);
         }
         holder.text.setText(item.text);
			// With alternate icons, position 0 maps to icon_menu0 and positions 1 to 5 map to
			// icon_menu2 to icon_menu6; for example, position 3 gives icon_menu4. Positions past 5
			// keep whatever icon the row already had. Otherwise the name is icon_menu followed by
			// the position.
			if (activity.useAltIcons) {
				switch (position) {
				case 0:
					holder.icon.setImageResource(AppUtil.getResourceId(
							activity, "icon_menu" + position));
					break;
				case 1:
					holder.icon.setImageResource(AppUtil.getResourceId(
							activity, "icon_menu" + (position + 1)));
					break;
				case 2:
					holder.icon.setImageResource(AppUtil.getResourceId(
							activity, "icon_menu" + (position + 1)));
					break;
				case 3:
					holder.icon.setImageResource(AppUtil.getResourceId(
							activity, "icon_menu" + (position + 1)));
					break;
				case 4:
					holder.icon.setImageResource(AppUtil.getResourceId(
							activity, "icon_menu" + (position + 1)));
					break;
				case 5:
					holder.icon.setImageResource(AppUtil.getResourceId(
							activity, "icon_menu" + (position + 1)));
					break;
				}
			} else
				holder.icon.setImageResource(AppUtil.getResourceId(activity,
						"icon_menu" + position));
         // Types 1 to 7 each get their own listener; any other type leaves the row without a click
         // listener, or with the old one on a recycled row.
         switch(item.type)
         {
         case 1: // '\001'
            returnView.setOnClickListener(new SettingsButtonListener(this));
            break;

         case 2: // '\002'
            returnView.setOnClickListener(new ManageAccountHolder(this));
            break;

         case 3: // '\003'
            returnView.setOnClickListener(new OptionListHolder(this));
            break;

         case 4: // '\004'
            returnView.setOnClickListener(new LogoutHolder(this));
            break;

         case 5: // '\005'
            returnView.setOnClickListener(new FifthOptionClickListener(this));
            break;

         case 6: // '\006'
            returnView.setOnClickListener(new SixthOptionClickListener(this));
            break;

         case 7: // '\007'
            returnView.setOnClickListener(new SeventhOptionClickListener(this));
            break;

         default:
            break;
         }
         // A new touch listener is set on every bind so it carries this row's current position.
         returnView.setOnTouchListener(new OptionTouchListener(this, position));
         activity.listView.setBackgroundResource(R.drawable.dark_button_blur_up);
      }
      return returnView;
   }
}
