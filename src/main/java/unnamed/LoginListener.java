/*
 * Login button of the account dialog. It starts LoginActivity with isExtends set to true, then
 * finishes the activity that owns the dialog, so that screen leaves the back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2414455.LoginActivity;

final class LoginListener implements DialogInterface.OnClickListener {
   private AccountDialogListener owner;
   LoginListener(AccountDialogListener onClickListener) {
      owner = onClickListener;
   }
   public final void onClick(DialogInterface dialog, int which) {
      Intent i = new Intent();
      i.setClass(owner.owner.activity, LoginActivity.class);
      i.putExtra("isExtends", true);
      owner.owner.activity.startActivity(i);
      owner.owner.activity.finish();
   }
}
