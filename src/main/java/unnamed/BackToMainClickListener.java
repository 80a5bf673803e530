package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.main;
import cn.ralrotra.client2414455.view.WeShopFinishView;

/**
 * Returns to the main activity, reusing the existing instance rather than stacking a new one.
 */
public final class BackToMainClickListener
  implements View.OnClickListener
{
  private WeShopFinishView view;
  
  public BackToMainClickListener(WeShopFinishView paramWeShopFinishView)
  {
    this.view = paramWeShopFinishView;
  }
  
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
    // Together the flags clear the activities above main and deliver the intent to the existing
    // main.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopFinishView.getActivity(this.view).startActivity(localIntent);
  }
}
