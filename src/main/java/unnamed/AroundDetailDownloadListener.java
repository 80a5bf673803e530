package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.view.WeShopAroundDetailView;

/**
 * Asks the user before any download the detail page's web view starts; the constructor ignores its
 * argument.
 */
public final class AroundDetailDownloadListener implements DownloadListener {
	public AroundDetailDownloadListener(WeShopAroundDetailView paramWeShopAroundDetailView) {
	}

	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimeType, long contentLength) {
		// The dialog is built on MyApplication.currentActivity, so it must be set to a live
		// activity when a download starts.
		new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672)
				.setTitle(2131165224).setMessage(2131165373)
				.setPositiveButton(2131165221, new DownloadAcceptListener(this, url))
				.setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
	}
	
}
