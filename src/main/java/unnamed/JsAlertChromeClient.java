/*
 * Replaces a page's JavaScript alert with a native dialog on the current activity. The dialog
 * shows the alert message and has a single close button. The view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.MyWebChromeClient;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopAroundDetailView;

public final class JsAlertChromeClient extends MyWebChromeClient {
	

	public JsAlertChromeClient(WeShopAroundDetailView weShopAroundDetailView,
			WebChromeClient chromeClient) {
		super(chromeClient);
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
				MyApplication.currentActivity)
				.setTitle(R.string.dialog_title)
				.setMessage(message)
				.setNegativeButton(R.string.dialog_close,
						new JsAlertNegativeListener(this));
		alertBuilder.setCancelable(true);
		alertBuilder.create();
		alertBuilder.show();
		// The JsResult is cancelled at once and true is returned, so the script resumes without
		// waiting for the dialog to close.
		result.cancel();
		return true;
	}
}
