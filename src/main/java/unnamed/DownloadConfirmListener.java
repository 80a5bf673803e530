/*
 * Answers WebView download requests by asking the user first. A confirm dialog appears over the
 * app's current activity. DownloadAcceptListener handles OK and is given the URL;
 * DownloadCancelListener handles cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ContentShowView;

public final class DownloadConfirmListener implements DownloadListener {
    private ContentShowView view;

    public DownloadConfirmListener(final ContentShowView contentshowview) {
        view = contentshowview;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        (new AlertDialog.Builder(MyApplication.currentActivity)).setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_title).setMessage(view.context.getString(R.string.download_confirm)).setPositiveButton(R.string.dialog_ok, new DownloadAcceptListener(this, url)).setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this)).show();
    }
}
