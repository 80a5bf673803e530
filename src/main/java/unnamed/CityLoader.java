/*
 * Background job started by CityItemClickListener that fetches the sub-cities of the clicked city.
 * When there are sub-cities it opens the next selection screen one level deeper and hands it the
 * new list with the picked chain in front. Otherwise it shows an information dialog. The progress
 * dialog shown by the click is dismissed on every path.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoader
	  implements Runnable
	{
		private CityItemClickListener clickHandler;

	    CityLoader(CityItemClickListener clickHandler)
	    {
	      this.clickHandler = clickHandler;
	    }

	    /**
	     * Runs on a background thread and loads the sub-cities of the clicked city; dialogs are
	     * shown on the UI thread.
	     */
	    public final void run()
	    {
	      try
	      {
	        // The request uses the id of the clicked row, and the network call runs here, off the
	        // UI thread.
	        CityListResult cityListResult = DialogHelper.loadCityList(WeShopSelectCityView.getActivity(clickHandler.adapter.cityView), ((CityItem)clickHandler.adapter.cities.get(clickHandler.position)).id);
	        if (cityListResult.status.success)
	        {
	          if (cityListResult.hasSub)
	          {
	        	// Example: at level 1 with preCities [A], tapping B makes it [A, B]; the new list
	        	// becomes [A, B, subs…], level becomes 2 and preCity a copy of [A, B], then B is
	        	// removed so this screen's chain is back to [A].
	        	WeShopSelectCityView.getPreCities(clickHandler.adapter.cityView).add(clickHandler.adapter.cities.get(clickHandler.position));
		        Intent intent = new Intent(WeShopSelectCityView.getActivity(clickHandler.adapter.cityView), BaseActivity.class);
		        Bundle bundle = new Bundle();
		        // Prepending the chain makes the next screen's first level rows the headers
		        // CityListAdapter expects.
		        cityListResult.cities.addAll(0, WeShopSelectCityView.getPreCities(clickHandler.adapter.cityView));
		        bundle.putSerializable("cityListInfo", cityListResult);
		        bundle.putInt("level", 1 + WeShopSelectCityView.getLevel(clickHandler.adapter.cityView));
		        // A clone, so removing the last entry below does not change what the next screen
		        // receives.
		        bundle.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getPreCities(clickHandler.adapter.cityView).clone());
		        WeShopSelectCityView.getPreCities(clickHandler.adapter.cityView).remove(WeShopSelectCityView.getPreCities(clickHandler.adapter.cityView).size() - 1);
		        intent.putExtras(bundle);
		        ActionItem actionItem = new ActionItem();
		        actionItem.actionType = 200005;
		        intent.putExtra("ActionItem", actionItem);
		        WeShopSelectCityView.getActivity(clickHandler.adapter.cityView).startActivityForResult(intent, 60234);
	          }
	          else
	          {
	            // Dialogs are built inside runOnUiThread because this method runs on a worker
	            // thread.
	            WeShopSelectCityView.getActivity(clickHandler.adapter.cityView).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickHandler.adapter.cityView)).setIcon(R.drawable.information).setTitle(R.string.information).setMessage(R.string.spec_sub_empty).setNeutralButton(R.string.ok, new CityLoaderEmptyListener(this)).show());
	          }
	        }
	        else
	        {
	          WeShopSelectCityView.getActivity(clickHandler.adapter.cityView).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickHandler.adapter.cityView)).setIcon(R.drawable.information).setTitle(R.string.information).setMessage(cityListResult.status.message).setNeutralButton(R.string.ok, new CityLoaderErrorListener(this)).show());
	        }
	        WeShopSelectCityView.getProgressDialog(clickHandler.adapter.cityView).dismiss();
	      }
	      catch (Exception e)
	      {
	        WeShopSelectCityView.getProgressDialog(clickHandler.adapter.cityView).dismiss();
	        WeShopSelectCityView.getActivity(clickHandler.adapter.cityView).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickHandler.adapter.cityView)).setIcon(R.drawable.information).setTitle(R.string.information).setMessage(R.string.city_load_error).setNeutralButton(R.string.ok, new CityLoaderErrorListener(this)).show());
	        e.printStackTrace();
	      }
	    }
	}
