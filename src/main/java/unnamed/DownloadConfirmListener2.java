/*
 * Intercepts WebView download requests and asks the user first. A confirmation dialog is shown on
 * the current activity, and its OK and cancel buttons go to separate listeners. Only the OK
 * listener receives the download URL.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.InnerWebView;

public final class DownloadConfirmListener2 implements DownloadListener
{
  public DownloadConfirmListener2(InnerWebView webView)
  {
  }

  @Override
  public void onDownloadStart(final String url, String userAgent,
                              String contentDisposition, String mimetype,
                              long contentLength)
  {
    // Only the URL is passed on; user agent, content disposition, MIME type and length are not
    // used here.
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_title)
                                          .setMessage(R.string.download_confirm)
                                          .setPositiveButton(R.string.dialog_ok,

                                   new DownloadAcceptListener(this, url)).setNegativeButton(R.string.dialog_cancel,
                                                                        new DownloadCancelListener(this))

    .show();

  }

};
