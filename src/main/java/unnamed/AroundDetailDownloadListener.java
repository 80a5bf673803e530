package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.R;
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
		new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.icon_dialog)
				.setTitle(R.string.dialog_title).setMessage(R.string.download_confirm)
				.setPositiveButton(R.string.dialog_ok, new DownloadAcceptListener(this, url))
				.setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this)).show();
	}
	
}
