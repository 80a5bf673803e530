package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.view.ModulePageView;

/**
 * Asks before any download starts. The page view is not kept.
 */
public final class DownloadHandler implements DownloadListener {
	public DownloadHandler(ModulePageView modulePageView) {
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// The dialog uses the current activity. Only the confirm listener receives the url.
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(2130837672).setTitle(2131165224)
				.setMessage(2131165373)
				.setPositiveButton(2131165221,
						new DownloadAcceptListener(this, url))
				.setNegativeButton(2131165222,
						new DownloadCancelListener(this)).show();
	}
}
