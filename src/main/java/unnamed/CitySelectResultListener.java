/*
 * Relays the outcome of a deeper city screen: with request 60234, result 10000 passes the picked
 * chain on and closes this screen, and 10001 just closes it.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2414455.view.WeShopSelectCityView;

public final class CitySelectResultListener
  implements ActivityResultListener
{
  private WeShopSelectCityView citySelectView;

  public CitySelectResultListener(WeShopSelectCityView citySelectView)
  {
    this.citySelectView = citySelectView;
  }

  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (resultCode == 10000))
    {
      // Forwarding the same data lets each level pass the chain down until the first caller
      // receives it.
      WeShopSelectCityView.getActivity(this.citySelectView).setResult(10000, data);
      WeShopSelectCityView.getActivity(this.citySelectView).finish();
    }
    else if ((requestCode == 60234) && (resultCode == 10001))
    {
      WeShopSelectCityView.getActivity(this.citySelectView).finish();
    }
  }
}
