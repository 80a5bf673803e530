package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.RegActivity;

import java.net.URLEncoder;

/** Registers the user; the server's word is shown and a success closes the form. */
final class RegTask implements Runnable {
    private final RegSubmitListener owner;
    private final String query;

    RegTask(RegSubmitListener owner, String name, String phone, String email, String password) {
        this.owner = owner;
        // Each value is url-encoded, so a "&" or "=" in a password stays inside its own field.
        this.query = "?UserName=" + URLEncoder.encode(name) + "&Phone=" + URLEncoder.encode(phone) + "&Email="
                + URLEncoder.encode(email) + "&PassWord=" + URLEncoder.encode(password);
    }

    public void run() {
        RegActivity activity = owner.owner.activity;
        String message;
        try {
            // The query begins with "?" and the common params add "&LoginStr=<session>".
            ApiResult result = new ApiResult(HttpClient.request(activity, ServerConfig.getBaseUrl(activity, "")
                    + "/passport/UserReg." + ServerConfig.pageExtension + query + ServerConfig.getCommonParams(activity),
                    0, false, true).getJsonValue("StatusInfo"));
            message = result.message;
            if (result.success) {
                // Only a success closes the form; a refusal leaves it open, and either way the
                // server's message is shown.
                activity.finish();
            }
        } catch (Exception e) {
            // Any failure to reach the server or read its reply shows the retry text.
            message = activity.getString(R.string.error_connect_retry);
        }
        DialogHelper.showToast(activity, message);
    }
}
