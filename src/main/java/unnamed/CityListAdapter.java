/*
 * Adapts the city list of one selection screen. At level n the first n entries are the cities
 * picked on earlier screens, so getView tints them as headers. Each row gets a touch listener for
 * pressed feedback and a click listener that drills down or returns. The view's level decides both
 * the tint and what a click does.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
	final WeShopSelectCityView cityView;
	private LayoutInflater inflater;
	/**
	 * Replaced by the list passed to the constructor; getView casts its entries to CityItem.
	 */
	public ArrayList cities = new ArrayList();

	public CityListAdapter(WeShopSelectCityView cityView, Context paramContext,ArrayList paramArrayList) {
		super();
		this.cityView = cityView;
		this.cities = paramArrayList;
		
	    this.inflater = ((LayoutInflater) paramContext
	        .getSystemService("layout_inflater"));
	  }

	  public final int getCount() {
	    return this.cities.size();
	  }

	  public final Object getItem(int paramInt) {
	    return this.cities.get(paramInt);
	  }

	  public final long getItemId(int paramInt) {
	    return paramInt;
	  }

	  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	  {
	    
	    CityItem city = (CityItem)this.cities.get(paramInt);
	    CityViewHolder holder;
	    if (city != null) {
	      // A recycled row is reused only if its tag is a CityViewHolder; otherwise a fresh row is
	      // inflated.
	      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CityViewHolder)))
	      {
	        holder = (CityViewHolder)paramView.getTag();
	      } else {
	        holder = new CityViewHolder(this, (byte) 0);
	        paramView = this.inflater.inflate(R.layout.city_list_item, null);
	        holder.nameText = ((TextView)paramView.findViewById(R.id.city_text));
	        paramView.setTag(holder);
	      }
	      
	      // An empty name clears the previous text on a recycled row.
	      if (!city.name.equals("")) {
	    	  holder.nameText.setText(city.name);
	      } else {
	    	  holder.nameText.setText("");
	      }
	      
	      // Listeners are recreated on every bind because a recycled row may now show a different
	      // position.
	      paramView.setOnTouchListener(new CityItemTouchListener(this, paramInt));
	      // Level 1 tints row 0 and level 2 tints rows 0 and 1; CityItemTouchListener restores
	      // these same colors after a press, so the two switches must stay in step.
	      switch (cityView.getLevel(cityView))
	      {
	      case 1:
	    	if (paramInt == 0)    
	    		paramView.setBackgroundResource(R.color.category_item_list_background);
	    	else
	    		paramView.setBackgroundResource(R.color.city_item_background);    
	        break;
	      case 2:
	    	if (paramInt == 0)    
	    		paramView.setBackgroundResource(R.color.category_item_list_background);
	    	else if (paramInt == 1)
	    		// same color at half opacity
	    		paramView.setBackgroundColor(Color.parseColor(cityView.getActivity(cityView).getString(R.color.category_item_list_background).replace("#ff", "#7f")));
	    	else
	    		paramView.setBackgroundResource(R.color.city_item_background);    
	        break;
	      default:	
	    	paramView.setBackgroundResource(R.color.city_item_background);
		  }
	      
	      paramView.setOnClickListener(new CityItemClickListener(this, paramInt));
	    }
	    
	    return paramView;
	    
	  }
	}
