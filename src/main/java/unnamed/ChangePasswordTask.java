/*
 * Submits a password change from a background thread. It reads both fields, posts them URL-encoded
 * as a form body to the passport UserPswEdit page with the common parameters in the query, and
 * parses the JSON reply into a ChangePasswordResult. The server's message is shown whether or not
 * the change succeeded. On success the login preferences' password entry is overwritten with an
 * empty string and the activity finishes. Any exception is posted to the Handler as a
 * ChangePasswordErrorTask instead.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client2414455.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
	
	final ChangePasswordClickListener owner;
	
	ChangePasswordTask(ChangePasswordClickListener owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			String oldPassword = this.owner.oldPasswordField.getText().toString();
			String newPassword = this.owner.newPasswordField.getText().toString();
			ChangePasswordActivity activity = this.owner.owner.activity;
			final String url = ServerConfig.getBaseUrl(activity, "")
					+ "/passport/UserPswEdit." + ServerConfig.pageExtension
					+ "?" + ServerConfig.getCommonParams(activity);
			ChangePasswordResult result = new ChangePasswordResult(new JsonNode(HttpHelper.post(activity, url,
					"OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword))));
			String message = result.status.message;
			// Posting through the activity's Handler moves the display work onto the main thread;
			// this comes before the success check, so a rejected change still shows the server's
			// message.
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new ChangePasswordMessageTask(this, message));
			if (result.status.success) {
				SharedPreferences.Editor editor = this.owner.owner.activity
						.getSharedPreferences("login", 0).edit();
				editor.putString("password", "");
				editor.commit();
				this.owner.owner.activity.finish();
			}
		} catch (Exception e) {
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new ChangePasswordErrorTask(this, e));
		}
	}
}
