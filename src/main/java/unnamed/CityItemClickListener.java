/*
 * Handles a tap on a city row. Rows before index level are the cities already picked on earlier
 * screens; rows from level on are the choices at this level.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client2414455.view.WeShopSelectCityView;

	final class CityItemClickListener implements View.OnClickListener {
		final CityListAdapter adapter;
		final int position;

		CityItemClickListener(CityListAdapter adapter, int paramInt) {
			this.adapter = adapter;
			this.position = paramInt;
		}
		
		public final void onClick(View view) {
			adapter.cityView.getProgressDialog(adapter.cityView).show();
	        // A real choice: below level 2 its sub-cities are fetched on a new thread; at level 2
	        // it is the final pick.
	        if (this.position >= adapter.cityView.getLevel(adapter.cityView))
	        {
	          if (adapter.cityView.getLevel(adapter.cityView) < 2)
	          {
	        	new Thread(new CityLoader(this)).start();
	          }
	          else
	          {
	        	// Appends the final city so the returned preCity list holds the whole chain;
	        	// CitySelectResultListener on the screen below passes result 10000 on.
	        	adapter.cityView.getPreCities(adapter.cityView).add(adapter.cities.get(this.position));
		        Intent localIntent = new Intent();
		        Bundle localBundle = new Bundle();
		        localBundle.putParcelableArrayList("preCity", adapter.cityView.getPreCities(adapter.cityView));
		        localIntent.putExtras(localBundle);
		        adapter.cityView.getActivity(adapter.cityView).setResult(10000, localIntent);
		        adapter.cityView.getActivity(adapter.cityView).finish();
	          }
	        }
	        else
	        {
	          // A header row: row 1 closes only this screen, while row 0 at level 2 returns 10001,
	          // which makes the previous screen close too.
	          if (this.position == 1)
	          {
	            adapter.cityView.getActivity(adapter.cityView).finish();
	          }
	          else
	          {
		        if (this.position == 0)
		        {
		          if (adapter.cityView.getLevel(adapter.cityView) == 2)
		            adapter.cityView.getActivity(adapter.cityView).setResult(10001);
		          adapter.cityView.getActivity(adapter.cityView).finish();
		        }
	          }
	        }
	        adapter.cityView.getProgressDialog(adapter.cityView).dismiss();
		}
	}
