/*
 * Turns a list of CartEntry records into rows of the coupon screen, choosing among three row
 * layouts by the entry's type and by whether its id is zero. getView reuses a recycled row only
 * when its tag holds the holder class that layout needs; otherwise it inflates the layout and
 * caches the looked-up child views in a new holder. Entries with a nonzero id also get open and
 * delete listeners, built from this adapter and the entry: the plain variants for types 1 and 3,
 * the Other variants for type 2.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.MyCouponActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter {
   /**
    * Package-visible, unlike the other fields; getView reads its format strings from this
    * activity's resources, while labels and icons come from context.
    */
   final MyCouponActivity activity;
   private Context context;
   /**
    * Raw list read by getCount, getItem and getView; each element is cast to CartEntry when its
    * row is built, so any other element type fails there with a ClassCastException.
    */
   private ArrayList items;
   private LayoutInflater inflater;

   /**
    * The list is kept by reference, so the caller's later edits reach the adapter and appear after
    * notifyDataSetChanged.
    */
   public CouponAdapter(MyCouponActivity activity, Context context, ArrayList itemList) {
      this.activity = activity;
      this.items = itemList;
      this.context = context;
      inflater = LayoutInflater.from(this.context);
   }

   public final int getCount() {
      return items.size();
   }

   public final Object getItem(int position) {
      return items.get(position);
   }

   /**
    * The position serves as the id, so ids shift when entries are inserted or removed.
    */
   public final long getItemId(int position) {
      return position;
   }

   /**
    * Layouts: list_shoppingcartcoupon for types 1 and 3 with id 0, list_coupon for type 2 with id
    * 0, and list_couponcredit for a nonzero id of those types. A type outside 1 to 3 matches no
    * case and the method returns convertView as given, which is null when nothing was recycled.
    */
   public final View getView(int position, View convertView, ViewGroup parent) {
      View returnView = convertView;
      CartEntry info = (CartEntry) items.get(position);

      switch (info.type) {
         case 1:
         case 3:
            // Id 0 takes the layout without buttons; a nonzero id takes the credit layout with
            // open and delete buttons.
            if (info.id == 0) {
               CouponViewHolder holder;
               // A recycled row is kept only when its tag is this holder class, since each layout
               // has different child views; a row built for another layout is set aside and a
               // fresh one inflated.
               if (convertView != null && convertView.getTag() != null) {
                  if (convertView.getTag() instanceof CouponViewHolder) {
                     holder = (CouponViewHolder) convertView.getTag();
                  } else {
                     holder = new CouponViewHolder(activity);
                     returnView = inflater.inflate(R.layout.list_shoppingcartcoupon, null);
                     // The child lookups are done once and cached in the holder, so rebinding a
                     // recycled row needs no findViewById.
                     holder.icon = (ImageView) returnView.findViewById(R.id.icon);
                     holder.title = (TextView) returnView.findViewById(R.id.title);
                     holder.subtitle = (TextView) returnView.findViewById(R.id.subtitle);
                     holder.amount = (TextView) returnView.findViewById(R.id.amount);
                     holder.validity = (TextView) returnView.findViewById(R.id.validity);
                     returnView.setTag(holder);
                  }
               } else {
                  // No recycled row or no tag: built the same way as in the mismatch branch above.
                  holder = new CouponViewHolder(activity);
                  returnView = inflater.inflate(R.layout.list_shoppingcartcoupon, null);
                  holder.icon = (ImageView) returnView.findViewById(R.id.icon);
                  holder.title = (TextView) returnView.findViewById(R.id.title);
                  holder.subtitle = (TextView) returnView.findViewById(R.id.subtitle);
                  holder.amount = (TextView) returnView.findViewById(R.id.amount);
                  holder.validity = (TextView) returnView.findViewById(R.id.validity);
                  returnView.setTag(holder);
               }
               holder.title.setText(info.title);
               if (info.issuer != null) {
                  holder.subtitle.setText(info.issuer.getName());
               }
               if (info.usage != null) {
                  // Visibility is set on both branches, so a recycled row that hid the usage line
                  // shows it again when the new entry has usage.
                  holder.amount.setVisibility(View.VISIBLE);
                  holder.amount.setText(String.format(activity.getResources().getString(R.string.my_coupon_usesinfo), info.usage.info));
               } else {
                  holder.amount.setVisibility(View.GONE);
               }

               if (info.hasValidity) {
                  // Each hyphen in startDate and endDate becomes a dot and the two are joined by
                  // one hyphen after the validity label, so both dates must be non-null whenever
                  // hasValidity is set.
                  holder.validity.setText(context.getResources().getString(R.string.my_coupon_validity) + info.startDate.replace("-", ".") + "-" + info.endDate.replace("-", "."));
               } else {
                  holder.validity.setText(context.getResources().getString(R.string.my_coupon_validity) + context.getResources().getString(R.string.my_coupon_infinite));
               }
               // Types 1 and 3 share this layout and differ only in the icon; the enclosing case
               // admits no other type.
               if (info.type == 1) {
                  holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_mine_coupon));
               } else if (info.type == 3) {
                  holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_mine_credit));
               }
            } else {
               CouponDetailViewHolder holder;
               if (convertView != null && convertView.getTag() != null) {
                  if (convertView.getTag() instanceof CouponDetailViewHolder) {
                     holder = (CouponDetailViewHolder) convertView.getTag();
                  } else {
                     holder = new CouponDetailViewHolder(activity);
                     returnView = inflater.inflate(R.layout.list_couponcredit, null);
                     holder.icon = (ImageView) returnView.findViewById(R.id.icon);
                     holder.title = (TextView) returnView.findViewById(R.id.title);
                     holder.subtitle = (TextView) returnView.findViewById(R.id.subtitle);
                     holder.amount = (TextView) returnView.findViewById(R.id.amount);
                     // In this layout the holder's validity field points at the detail view, which
                     // later carries the description.
                     holder.validity = (TextView) returnView.findViewById(R.id.detail);
                     holder.useButton = (TextView) returnView.findViewById(R.id.coupon_open);
                     holder.deleteButton = (TextView) returnView.findViewById(R.id.coupon_delete);
                     holder.price = (TextView) returnView.findViewById(R.id.price);
                     returnView.setTag(holder);
                  }
               } else {
                  holder = new CouponDetailViewHolder(activity);
                  returnView = inflater.inflate(R.layout.list_couponcredit, null);
                  holder.icon = (ImageView) returnView.findViewById(R.id.icon);
                  holder.title = (TextView) returnView.findViewById(R.id.title);
                  holder.subtitle = (TextView) returnView.findViewById(R.id.subtitle);
                  holder.amount = (TextView) returnView.findViewById(R.id.amount);
                  holder.validity = (TextView) returnView.findViewById(R.id.detail);
                  holder.useButton = (TextView) returnView.findViewById(R.id.coupon_open);
                  holder.deleteButton = (TextView) returnView.findViewById(R.id.coupon_delete);
                  holder.price = (TextView) returnView.findViewById(R.id.price);
                  returnView.setTag(holder);
               }
               holder.title.setText(info.title);
               if (info.type == 1) {
                  holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_mine_coupon));
               } else if (info.type == 3) {
                  holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_mine_credit));
               }

               // Made visible again because the type 2 branch hides it on the same layout, and
               // rows recycle between the two.
               holder.subtitle.setVisibility(View.VISIBLE);
               if (info.issuer != null) {
                  holder.subtitle.setText(info.issuer.getName());
               }
               // The format string gets typeName first and value second.
               holder.amount.setText(String.format(activity.getResources().getString(R.string.coupon_type_info), info.typeName, info.value));

               if (info.description != null && !info.description.equals("")) {
                  holder.validity.setText(info.description);
               }
               if (info.usage != null) {
                  holder.price.setVisibility(View.VISIBLE);
                  holder.price.setText(String.format(activity.getResources().getString(R.string.my_coupon_usesinfo), info.usage.info));
               } else {
                  holder.price.setVisibility(View.GONE);
               }
               // Fresh listeners on every bind, so the buttons of a recycled row act on the entry
               // now shown rather than on the one the row was built for.
               holder.useButton.setOnClickListener(new CouponOpenListener(this, info));
               holder.deleteButton.setOnClickListener(new CouponDeleteListener(this, info));
            }
            break;
         case 2:
            // Type 2 with id 0 uses the smallest layout: icon, title and one validity line, with
            // no issuer or usage.
            if (info.id == 0) {
               CouponSimpleViewHolder holder;
               if (convertView != null && convertView.getTag() != null) {
                  if (convertView.getTag() instanceof CouponSimpleViewHolder) {
                     holder = (CouponSimpleViewHolder) convertView.getTag();
                  } else {
                     holder = new CouponSimpleViewHolder(activity);
                     returnView = inflater.inflate(R.layout.list_coupon, null);
                     holder.icon = (ImageView) returnView.findViewById(R.id.icon);
                     holder.title = (TextView) returnView.findViewById(R.id.title);
                     // The holder's detail field maps to the validity view of list_coupon.
                     holder.detail = (TextView) returnView.findViewById(R.id.validity);
                     returnView.setTag(holder);
                  }
               } else {
                  holder = new CouponSimpleViewHolder(activity);
                  returnView = inflater.inflate(R.layout.list_coupon, null);
                  holder.icon = (ImageView) returnView.findViewById(R.id.icon);
                  holder.title = (TextView) returnView.findViewById(R.id.title);
                  holder.detail = (TextView) returnView.findViewById(R.id.validity);
                  returnView.setTag(holder);
               }
               holder.title.setText(info.title);
               // Type 2 shows the generic coupon icon in both of its layouts.
               holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_coupon));
               if (info.hasValidity) {
                  holder.detail.setText(context.getResources().getString(R.string.my_coupon_validity) + info.startDate.replace("-", ".") + "-" + info.endDate.replace("-", "."));
               } else {
                  holder.detail.setText(context.getResources().getString(R.string.my_coupon_validity) + context.getResources().getString(R.string.my_coupon_infinite));
               }
            } else {
               // A nonzero-id type 2 entry shares list_couponcredit and CouponDetailViewHolder
               // with types 1 and 3, so a recycled detail row of either kind is reused here.
               CouponDetailViewHolder holder;
               if (convertView != null && convertView.getTag() != null) {
                  if (convertView.getTag() instanceof CouponDetailViewHolder) {
                     holder = (CouponDetailViewHolder) convertView.getTag();
                  } else {
                     holder = new CouponDetailViewHolder(activity);
                     returnView = inflater.inflate(R.layout.list_couponcredit, null);
                     holder.icon = (ImageView) returnView.findViewById(R.id.icon);
                     holder.title = (TextView) returnView.findViewById(R.id.title);
                     holder.subtitle = (TextView) returnView.findViewById(R.id.subtitle);
                     holder.amount = (TextView) returnView.findViewById(R.id.amount);
                     holder.validity = (TextView) returnView.findViewById(R.id.detail);
                     holder.useButton = (TextView) returnView.findViewById(R.id.coupon_open);
                     holder.deleteButton = (TextView) returnView.findViewById(R.id.coupon_delete);
                     holder.price = (TextView) returnView.findViewById(R.id.price);
                     returnView.setTag(holder);
                  }
               } else {
                  holder = new CouponDetailViewHolder(activity);
                  returnView = inflater.inflate(R.layout.list_couponcredit, null);
                  holder.icon = (ImageView) returnView.findViewById(R.id.icon);
                  holder.title = (TextView) returnView.findViewById(R.id.title);
                  holder.subtitle = (TextView) returnView.findViewById(R.id.subtitle);
                  holder.amount = (TextView) returnView.findViewById(R.id.amount);
                  holder.validity = (TextView) returnView.findViewById(R.id.detail);
                  holder.useButton = (TextView) returnView.findViewById(R.id.coupon_open);
                  holder.deleteButton = (TextView) returnView.findViewById(R.id.coupon_delete);
                  holder.price = (TextView) returnView.findViewById(R.id.price);
                  returnView.setTag(holder);
               }

               // Price and subtitle are hidden here on each bind, because a recycled row from the
               // type 1 or 3 branch may have them showing.
               holder.price.setVisibility(View.GONE);
               holder.subtitle.setVisibility(View.GONE);
               holder.title.setText(info.title);
               holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_coupon));

               if (info.issuer != null) {
                  holder.subtitle.setText(info.issuer.getName());
               }
               holder.amount.setText(String.format(activity.getResources().getString(R.string.coupon_type_info), info.typeName, info.value));

               if (info.description != null && !info.description.equals("")) {
                  holder.validity.setText(info.description);
               }

               // Type 2 gets the Other listener variants, so open and delete take a different path
               // from types 1 and 3.
               holder.useButton.setOnClickListener(new CouponOpenOtherListener(this, info));
               holder.deleteButton.setOnClickListener(new CouponDeleteOtherListener(this, info));
            }
            break;
      }
      return returnView;
   }
}
