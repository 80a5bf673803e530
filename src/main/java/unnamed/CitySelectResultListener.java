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

  /**
   * Handles only request 60234: result 10000 passes the child's data up and closes, and 10001
   * closes without setting a result.
   */
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if ((paramInt1 == 60234) && (paramInt2 == 10000))
    {
      WeShopSelectCityView.getActivity(this.citySelectView).setResult(10000, paramIntent);
      WeShopSelectCityView.getActivity(this.citySelectView).finish();
    }
    else if ((paramInt1 == 60234) && (paramInt2 == 10001))
    {
      WeShopSelectCityView.getActivity(this.citySelectView).finish();
    }
  }
}
