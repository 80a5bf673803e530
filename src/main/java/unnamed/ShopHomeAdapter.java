/*
 * Shows shop items two per row: each list entry is a ShopHomePair whose left item fills the top
 * block and whose right item, when present, fills the bottom block. getView sizes both image boxes
 * from the screen width, loads the first image URL of each item through the activity's image
 * loader and attaches a click listener per item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {
	  private LayoutInflater inflater;
	  /**
	   * Every entry must be a ShopHomePair; getView casts without a check.
	   */
	  private ArrayList items = new ArrayList();
	  BaseActivity activity;
	  private WeShopShopHomeView homeView;
	  
	  public ShopHomeAdapter(WeShopShopHomeView homeView, BaseActivity activity, ArrayList items) {
	    this.homeView = homeView;
		this.activity = activity;
		this.items = items;
	    this.inflater = LayoutInflater.from(this.activity);
	  }
	  
	  /**
	   * Callers must notify the adapter after swapping the list for the view to redraw.
	   */
	  public final void setItems(ArrayList items) {
	    this.items = items;
	  }
	
	  public final int getCount() {
	    return this.items.size(); }
	
	  public final Object getItem(int position) {
	    return this.items.get(position); }
	
	  public final long getItemId(int position) {
	    return position; }
	
	  public final View getView(int position, View convertView, ViewGroup parent)
	  {
	    ShopHomeViewHolder holder = null;
	    View localView = null;
	    // Both halves are read before the row is bound; itemRight may be null and is handled
	    // below.
	    PersonalCenterItem itemLeft = ((ShopHomePair)this.items.get(position)).itemLeft;
	    PersonalCenterItem itemRight = ((ShopHomePair)this.items.get(position)).itemRight;
	    // A new row is inflated and its views cached in a ShopHomeViewHolder set as its tag; a
	    // recycled row reuses that holder.
	    if (convertView == null)
	    {
	      holder = new ShopHomeViewHolder(homeView);
	      localView = this.inflater.inflate(R.layout.shop_home_item, null);
	      holder.layoutTop = ((LinearLayout)localView.findViewById(R.id.shop_home_item_top));
	      holder.imageTop = ((ImageView)localView.findViewById(R.id.shop_home_image_top));
	      holder.titleTop = ((TextView)localView.findViewById(R.id.shop_home_title_top));
	      holder.priceTop = ((TextView)localView.findViewById(R.id.shop_home_price_top));
	      holder.boxTop = ((RelativeLayout)localView.findViewById(R.id.shop_home_image_box_top));
	      holder.boxBottom = ((RelativeLayout)localView.findViewById(R.id.shop_home_image_box_bottom));
	      
	      holder.layoutBottom = ((LinearLayout)localView.findViewById(R.id.shop_home_item_bottom));
	      holder.imageBottom = ((ImageView)localView.findViewById(R.id.shop_home_image_bottom));
	      holder.titleBottom = ((TextView)localView.findViewById(R.id.shop_home_title_bottom));
	      holder.priceBottom = ((TextView)localView.findViewById(R.id.shop_home_price_bottom));
	      localView.setTag(holder);
	    }
	    else
	    {
	      
		  localView = convertView;
	      holder = (ShopHomeViewHolder)localView.getTag();
	    }
	    
	    if(itemLeft == null)
	    	return null;
	    
	    RelativeLayout.LayoutParams lpTop = (RelativeLayout.LayoutParams)holder.imageTop.getLayoutParams();
	    LinearLayout.LayoutParams lpTopBox = (LinearLayout.LayoutParams)holder.boxTop.getLayoutParams();
	    // Box height is (screen width − 30 dp) / 2 with integer division, e.g. a 1080 px screen
	    // with 30 dp as 90 px gives (1080 − 90) / 2 = 495 px.
	    lpTop.height = ((WeShopShopHomeView.getScreenWidth(homeView) - AppUtil.dipToPx(activity, 30.0F)) / 2);
	    lpTopBox.height = ((WeShopShopHomeView.getScreenWidth(homeView) - AppUtil.dipToPx(activity, 30.0F)) / 2);
	    holder.boxTop.setLayoutParams(lpTopBox);
	    holder.imageTop.setLayoutParams(lpTop);
	    // The image is requested at (screen width − 15 dp) / 2, slightly wider than the box: with
	    // the same numbers, 15 dp as 45 px gives 517 px. imageUrls must hold at least one URL.
	    activity.imageLoader.loadImage(activity, DialogHelper.buildImageUrl(activity, (String)itemLeft.imageUrls.get(0), (WeShopShopHomeView.getScreenWidth(homeView) - AppUtil.dipToPx(activity, 15.0F))/2), holder.imageTop, activity.defaultImage, (WeShopShopHomeView.getScreenWidth(homeView) - AppUtil.dipToPx(activity, 15.0F))/2, (WeShopShopHomeView.getScreenWidth(homeView) - AppUtil.dipToPx(activity, 15.0F))/2, null, 0);
	    holder.titleTop.setText(itemLeft.title);
	    holder.priceTop.setText(itemLeft.price.format());
	    // The listener captures this item, so a recycled row always opens the item it now shows.
	    holder.layoutTop.setOnClickListener(new ShopHomeLeftClickListener(this, itemLeft));

	    if(itemRight == null)
	    {
	    	// INVISIBLE rather than GONE keeps the empty bottom block's space in the layout.
	    	holder.layoutBottom.setVisibility(View.INVISIBLE);
	    }
	    else
	    {
	    	// Set back to VISIBLE because a recycled row may have hidden it for an earlier pair.
	    	holder.layoutBottom.setVisibility(View.VISIBLE);
	    	
	    	RelativeLayout.LayoutParams lpBottom = (RelativeLayout.LayoutParams)holder.imageBottom.getLayoutParams();
	    	LinearLayout.LayoutParams lpBottomBox = (LinearLayout.LayoutParams)holder.boxBottom.getLayoutParams();
		    lpBottom.height = ((WeShopShopHomeView.getScreenWidth(homeView) - AppUtil.dipToPx(activity, 30.0F)) / 2);
		    lpBottomBox.height = ((WeShopShopHomeView.getScreenWidth(homeView) - AppUtil.dipToPx(activity, 30.0F)) / 2);
		    holder.boxBottom.setLayoutParams(lpBottomBox);  
		    holder.imageBottom.setLayoutParams(lpBottom);
	    	activity.imageLoader.loadImage(activity, DialogHelper.buildImageUrl(activity, (String)itemRight.imageUrls.get(0), (WeShopShopHomeView.getScreenWidth(homeView) - AppUtil.dipToPx(activity, 15.0F))/2), holder.imageBottom, activity.defaultImage, (WeShopShopHomeView.getScreenWidth(homeView) - AppUtil.dipToPx(activity, 15.0F))/2, (WeShopShopHomeView.getScreenWidth(homeView) - AppUtil.dipToPx(activity, 15.0F))/2, null, 0);
	    	holder.titleBottom.setText(itemRight.title);
		    holder.priceBottom.setText(itemRight.price.format());
		    holder.layoutBottom.setOnClickListener(new ShopHomeLeftClickListener(this, itemRight));
	    }
	    return localView;
	    
	  }
}
