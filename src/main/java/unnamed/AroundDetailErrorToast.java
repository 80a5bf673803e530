/*
 * Shows a long toast that joins the web error text with the description it was given. It runs on
 * the detail view's UI handler, posted there by the web client's error callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopAroundDetailView;

final class AroundDetailErrorToast implements Runnable {
	private AroundDetailWebViewClient client;
	private String errorMessage;

	AroundDetailErrorToast(AroundDetailWebViewClient paramClient, String paramString) {
		this.client = paramClient;
		this.errorMessage = paramString;
	}

	@TargetApi(8)
	public final void run() {
		Toast.makeText( WeShopAroundDetailView.getActivity(this.client.aroundDetailView),
				WeShopAroundDetailView.getActivity(this.client.aroundDetailView).getString(R.string.web_error) + ": "
						+ this.errorMessage, Toast.LENGTH_LONG).show();
	}
}
