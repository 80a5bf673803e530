/*
 * Web view client that feeds page events back to the inner web view. Load errors and page
 * completion are posted to its handler, and visited URLs are pushed on its back history. Link
 * clicks go through the app's URL handler, whose answer decides whether the web view loads them
 * itself.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2414455.view.InnerWebView;

import java.util.List;

public final class PageWebViewClient extends WebViewClient
{
  public PageWebViewClient(InnerWebView webView)
  {
    super();
    this.webView = webView;
  }

  final InnerWebView webView;

  @Override
  public void onReceivedError(WebView view, int errorCode,
                              final String description, String failingUrl)
  {
    // Posted to the handler so the error display runs on that handler's thread; only the
    // description is passed on.
    webView.mHandler.post(new ReceivedErrorTask(this, description));
  }

  @Override
  @TargetApi(8)
  public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                 SslError error)
  {
    handler.cancel(); // 证书有误时不加载页面
  }

  @Override
  public void doUpdateVisitedHistory(WebView view, String url,
                                     boolean isReload)
  {
    // A URL is left out only if it contains "Jump.aspx?" and also starts with the server base URL.
    // A Jump.aspx link on any other host is still recorded.
    if (!(url.indexOf("Jump.aspx?") >= 0 && url.startsWith(ServerConfig.getBaseUrl(view.getContext(),
    ""))))
    {
      webView.historyback.push(new HistoryItem(url, false, true));
    }

  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    // Unblocks the images that LoadDataTask blocked before loading the HTML. A null title becomes
    // "", so readers of OrgTitle need no null check.
    view.getSettings().setBlockNetworkImage(false);
    webView.OrgTitle = view.getTitle();
    if (webView.OrgTitle == null)
    {
      webView.OrgTitle = "";
    }
    webView.mHandler.post(new PageFinishedTask(this));
    // Flushes this page load's cookies to storage.
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(view, url);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    boolean overrideflag = true;

    // The returned action decides the outcome: openInWebView lets WebView load the URL, anything
    // else is handled by the app.
    UrlAction urlAction = DialogHelper.handleUrl(webView.context, url);
    // handleUrl has already run for this URL. For this redirect host, false is returned whether or
    // not a matching app was started, so the web view also loads the URL.
    if (url.startsWith("http://redirect.simba.taobao.com"))
    {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      List<ResolveInfo> apps = webView.context.getPackageManager()
                                              .queryIntentActivities(intent,
                                                                     0);
      // 已安装淘宝客户端时交给它打开
      for (ResolveInfo info : apps)
      {
        if (info.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          intent.setPackage(info.activityInfo.packageName);
          webView.context.startActivity(intent);
          break;
        }
      }
      return false;
    }
    else if (urlAction.openInWebView)
    {
      super.shouldOverrideUrlLoading(view, url);
      overrideflag = false;
    }
    else
    {
      if (urlAction.type == ActionType.ACTIONGROUP)
      {
        // An action group URL carries a numeric id, which is re-dispatched as "actionitems:<id>".
        // A non-numeric value makes parseInt throw NumberFormatException.
        int actionid = Integer.parseInt(urlAction.value);
        DialogHelper.handleUrl(webView.context, "actionitems:" + actionid);
      }
    }

    // True means the app handled the URL and the web view does not load it.
    return overrideflag;
  }

}
