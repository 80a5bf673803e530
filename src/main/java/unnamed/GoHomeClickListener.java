/*
 * Sends the user from the order view back to the main activity, started from the view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.main;
import cn.ralrotra.client2414455.view.WeShopMyOrderView;

public final class GoHomeClickListener implements View.OnClickListener
{
  private WeShopMyOrderView view;

  public GoHomeClickListener(WeShopMyOrderView paramWeShopMyOrderView)
  {
    this.view = paramWeShopMyOrderView;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
    // Together the flags pop the activities above main and deliver the intent to it.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // setFlags replaces any earlier flags, so SINGLE_TOP is added afterwards with addFlags to keep
    // CLEAR_TOP set.
    localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopMyOrderView.getActivity(this.view).startActivity(localIntent);
  }
}
