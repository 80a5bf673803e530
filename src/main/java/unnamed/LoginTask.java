/*
 * Performs the login request from a background thread. It builds the UserLogin URL from the
 * URL-encoded username and password plus the common parameters, sends it through HttpClient and
 * parses the reply as a LoginResult. On success the login string goes both to ServerConfig and to
 * the login preferences together with the username. The password entry is written empty, and the
 * activity finishes with RESULT_OK. A failed result or any exception is posted to the activity's
 * Handler for the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2414455.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {

	final LoginClickListener owner;
	
	private String username;
	
	private String password;
	
	LoginTask(LoginClickListener listener, String username,
			String password) {
		owner = listener;
		this.username = username;
		this.password = password;
	}

	public final void run() {
		try {
			LoginActivity activity = owner.owner.activity;
			String URLString = ServerConfig.getBaseUrl(activity, "") +
					"/passport/UserLogin."+ServerConfig.pageExtension+"?u=" 
					+ URLEncoder.encode(username) + "&p=" 
					+ URLEncoder.encode(password) + ServerConfig.getCommonParams(activity);
			
			LoginResult localResult = new LoginResult(HttpClient.request(activity, URLString, 0, false, true));
			
			if (localResult.status.success) {
				ServerConfig.loginString = localResult.loginString;
				SharedPreferences.Editor localEditor = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				localEditor.putString("loginstr", localResult.loginString);
				localEditor.putString("username", this.username);
				localEditor.putString("password", "");
				localEditor.commit();
				// setResult comes before finish so the calling activity receives RESULT_OK.
				owner.owner.activity.setResult(Activity.RESULT_OK);
				owner.owner.activity.finish();
			} else {
				LoginActivity.getHandler(this.owner.owner.activity).post(new LoginFailedTask(this, localResult));
			}
		} catch (Exception localException) {
			LoginActivity.getHandler(this.owner.owner.activity).post(new LoginErrorTask(this, localException));
		}
	}
}
