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
			String str1 = this.owner.oldPasswordField.getText().toString();
			String str2 = this.owner.newPasswordField.getText().toString();
			ChangePasswordActivity activity = this.owner.owner.activity;
			final String str3 = ServerConfig.getBaseUrl(activity, "")
					+ "/passport/UserPswEdit." + ServerConfig.pageExtension
					+ "?" + ServerConfig.getCommonParams(activity);
			ChangePasswordResult localResult = new ChangePasswordResult(new JsonNode(HttpHelper.post(activity, str3,
					"OldPassWord=" + URLEncoder.encode(str1) + "&NewPassWord=" + URLEncoder.encode(str2))));
			String str5 = localResult.status.message;
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new ChangePasswordMessageTask(this, str5));
			if (localResult.status.success) {
				SharedPreferences.Editor localEditor = this.owner.owner.activity
						.getSharedPreferences("login", 0).edit();
				localEditor.putString("password", "");
				localEditor.commit();
				this.owner.owner.activity.finish();
			}
		} catch (Exception localException) {
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new ChangePasswordErrorTask(this, localException));
		}
	}
}
