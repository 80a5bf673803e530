/*
 * On click, shows the activity's progress dialog on the UI thread, then runs ArgueSubmitTask on a
 * new thread so the network request does not block the UI.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.WeShopArgueActivity;

public final class ArgueSubmitListener implements View.OnClickListener {
   final WeShopArgueActivity activity;

   public ArgueSubmitListener(WeShopArgueActivity paramWeShopArgueActivity) {
      this.activity = paramWeShopArgueActivity;
   }

   public final void onClick(View v) {
      WeShopArgueActivity.getProgressDialog(this.activity).show();
      new Thread(new ArgueSubmitTask(this)).start();
   }
}
