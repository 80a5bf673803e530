/*
 * Closes the argue screen by finishing the activity it was given whenever its view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.WeShopArgueActivity;

public final class ArgueCloseListener implements View.OnClickListener {
   private WeShopArgueActivity activity;
   public ArgueCloseListener(WeShopArgueActivity weShopArgueActivity) {
      activity = weShopArgueActivity;
   }
   public final void onClick(View v) {
      activity.finish();
   }
}
