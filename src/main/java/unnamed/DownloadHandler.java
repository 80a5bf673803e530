/*
 * Intercepts downloads started in a web view and asks the user to confirm in a dialog on the
 * current activity. The accept listener receives the URL, and the cancel listener gets only this
 * handler. The constructor keeps nothing, and the mime type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ModulePageView;

public final class DownloadHandler implements DownloadListener {
	public DownloadHandler(ModulePageView modulePageView) {
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_title)
				.setMessage(R.string.download_confirm)
				.setPositiveButton(R.string.dialog_ok,
						new DownloadAcceptListener(this, url))
				.setNegativeButton(R.string.dialog_cancel,
						new DownloadCancelListener(this)).show();
	}
}
