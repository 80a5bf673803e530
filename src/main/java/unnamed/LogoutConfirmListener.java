/*
 * Logs out once the user confirms. It clears the in-memory login string and empties the saved
 * login string, user name and password in the login preferences. It sets result 1, resets TSID and
 * haveSend in the app's default preferences file through PrefsStore, and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
   private AccountDialogListener owner;
   LogoutConfirmListener(AccountDialogListener onClickListener) {
      owner = onClickListener;
   }
   public final void onClick(DialogInterface dialog, int which) {
      ServerConfig.loginString="";
      SharedPreferences.Editor editor = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
      editor.putString("loginstr", "");
      editor.putString("username", "");
      editor.putString("password", "");
      // commit writes synchronously, so the emptied values are stored before the activity
      // finishes.
      editor.commit();
      owner.owner.activity.setResult(1);
      SharedPreferences prefs=owner.owner.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client2414455_preferences", Context.MODE_PRIVATE);
	  PrefsStore s=new PrefsStore(prefs);
	  s.putString("TSID", "");
	  s.put("haveSend", false);
      owner.owner.activity.finish();
   }
}
