/*
 * Gives city rows pressed feedback: on touch-down the row takes the pressed color, and on any
 * other event except a move it gets back the background CityListAdapter assigns for its level and
 * position.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
	  private int position;
	  private CityListAdapter adapter;

	  CityItemTouchListener(CityListAdapter adapter, int paramInt)
	  {
		this.adapter = adapter; 
	    this.position = paramInt;
	  }
	  
	  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
	      // 0 is MotionEvent.ACTION_DOWN and 2 is ACTION_MOVE, so moves keep the pressed color
	      // while up or cancel restore it.
	      if (paramMotionEvent.getAction() == 0)
	      { 
	        paramView.setBackgroundColor(paramView.getResources().getColor(R.color.category_item_pressed_bg));
	      }
	      else if (paramMotionEvent.getAction() != 2)
	        switch (adapter.cityView.getLevel(adapter.cityView))
	        {
	        case 1:
	          if (this.position == 0)
	          {
	            paramView.setBackgroundColor(Color.parseColor(adapter.cityView.getActivity(adapter.cityView).getString(R.color.category_item_list_background)));
	          }
	          else
	          {
	            // -1 is 0xFFFFFFFF, opaque white.
	            paramView.setBackgroundColor(-1);
	          }
	          break;
	        case 2:
	          if (this.position == 0)
	          {
	            paramView.setBackgroundColor(Color.parseColor(adapter.cityView.getActivity(adapter.cityView).getString(R.color.category_item_list_background)));
	          }
	          else if (this.position == 1)
	          {
	            // Replacing "#ff" with "#7f" drops the alpha byte from 0xff to 0x7f, e.g.
	            // "#ff336699" becomes "#7f336699".
	            paramView.setBackgroundColor(Color.parseColor(adapter.cityView.getActivity(adapter.cityView).getString(R.color.category_item_list_background).replace("#ff", "#7f")));
	          }
	          else
	          {
	            paramView.setBackgroundColor(-1);
	          }
	          break;
	        default:
	          paramView.setBackgroundColor(-1);
	          break;
	        }
	      // Returning false leaves the event unconsumed, so the row's click listener still fires.
	      return false;

	  }
}
