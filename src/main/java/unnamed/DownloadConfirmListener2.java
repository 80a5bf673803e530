package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.view.InnerWebView;

/**
 * Asks the user before a download starts. Only the accept listener receives the URL, and the web
 * view argument is not kept.
 */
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
    // The dialog is attached to MyApplication.currentActivity, not to the web view's context.
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224)
                                          .setMessage(2131165373)
                                          .setPositiveButton(2131165221,

                                   new DownloadAcceptListener(this, url)).setNegativeButton(2131165222,
                                                                        new DownloadCancelListener(this))

    .show();

  }

};
