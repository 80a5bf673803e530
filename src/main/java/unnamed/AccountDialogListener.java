/*
 * Shows one of two alert dialogs on click, chosen by whether the stored user id is empty. A
 * non-empty id gets a logout confirmation whose yes and no buttons go to LogoutConfirmListener and
 * LogoutCancelListener. An empty id gets a login, register or cancel choice. Each button listener
 * receives this object and reaches the activity through owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.UserInfoActivity;

/**
 * 根据登录状态显示注销确认或登录选择对话框
 *
 */
final class AccountDialogListener implements View.OnClickListener {
   /**
    * Compared only against the empty string; a null id makes onClick throw a NullPointerException.
    */
   private String userId;
   final AccountOwner owner;
   AccountDialogListener(AccountOwner owner, UserInfoActivity activity, String userId) {
      this.owner = owner;
      this.userId = userId;
   }
   public final void onClick(View view) {
      // Any non-empty id counts as logged in, even one made only of spaces.
      if (!userId.equals("")) {
         (new AlertDialog.Builder(owner.activity)).setIcon(R.drawable.lock)
         .setTitle(R.string.note)
         .setMessage(R.string.confirmlogout)
         .setPositiveButton(R.string.yes, new LogoutConfirmListener(this))
         .setNegativeButton(R.string.no, new LogoutCancelListener(this)).show();
      } else {
         (new AlertDialog.Builder(owner.activity)).setIcon(R.drawable.lock)
         .setTitle(R.string.note)
         .setMessage(owner.activity.getString(R.string.selectlogin))
         .setPositiveButton(R.string.login, new LoginListener(this))
         .setNeutralButton(R.string.register, new RegisterListener(this))
         .setNegativeButton(R.string.login_cancel, new LoginCancelListener(this)).show();
      }
   }
}
