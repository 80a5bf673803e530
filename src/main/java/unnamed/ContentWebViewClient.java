/*
 * Drives the WebView of a ContentShowView. It refuses pages with certificate errors, posts load
 * errors to the view's handler, keeps the view's own back and forward stacks in step with fresh
 * navigations, and updates the forward button when a page finishes. Every clicked link goes
 * through DialogHelper.handleUrl, which decides whether the link reloads the view's content,
 * launches an action item or stays in the WebView. The IsOrgURL flag set in
 * shouldOverrideUrlLoading is read by doUpdateVisitedHistory when the next URL is recorded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
	final ContentShowView contentView;
	private PersonInfo personInfo;

	public ContentWebViewClient(ContentShowView contentshowview, PersonInfo p) {
		this.contentView = contentshowview;
		this.personInfo = p;
	}

	@Override
	public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
		// Cancelling aborts the load, so a page with any SSL error is not shown.
		paramSslErrorHandler.cancel();
	}

	@Override
	public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
		// Posting through the view's handler lets ErrorPostRunnable react to the description text
		// after this callback has returned.
		this.contentView.mHandler.post(new ErrorPostRunnable(this, paramString1));
	}

	@Override
	public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
		DialogHelper.log("ZhuiDebug", "onPageStarted:" + paramString);
	}

	@Override
	public final void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean) {
		// The flag is true for reloads. Only fresh navigations clear the forward stack and may add
		// to the back stack.
		if (!paramBoolean) {
			this.contentView.historyforward.clear();
			// A URL is pushed only while the last link was marked for the WebView. Even then, a
			// URL that both starts with the configured base URL and contains Jump.aspx? is
			// skipped; any other URL is pushed.
			if (this.contentView.IsOrgURL && ((paramString.indexOf("Jump.aspx?") < 0) || !paramString.startsWith(ServerConfig.getBaseUrl(paramWebView.getContext(), ""))))
				this.contentView.historyback.push(new HistoryItem(paramString, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView paramWebView, String paramString) {
		DialogHelper.log("ZhuiDebug", "onPageFinished");
		paramWebView.getSettings().setBlockNetworkImage(false);
		paramWebView.getSettings().setLoadsImagesAutomatically(true);

		// Forward is drawn active when the own forward stack has more than one entry or the
		// WebView itself can go forward.
		if ((this.contentView.historyforward.size() > 1) || (this.contentView.webView.canGoForward()))
			this.contentView.forward.setImageResource(R.drawable.content_forward);
		else
			this.contentView.forward.setImageResource(R.drawable.content_forward_off);
		super.onPageFinished(paramWebView, paramString);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {

		UrlAction url = DialogHelper.handleUrl(this.contentView.context, paramString);

		this.contentView.IsOrgURL = url.openInWebView;
		// On reload, a non-empty url or NavID replaces the view's value, content is fetched on a
		// new thread and a refresh is posted. Returning true keeps the WebView from loading the
		// link itself.
		if (url.reload) {
			if (!url.url.equals(""))
				this.contentView.url = url.url;

			if (!url.navId.equals(""))
				this.contentView.NavID = url.navId;
			Thread thread = new Thread(this.contentView.loadContent);
			thread.start();
			contentView.mHandler.post(new ContentRefreshRunnable(this));
		} else {
			if (url.type == ActionType.ACTION) {
				
				// url.value is used as an index into the person's action items. An index at or
				// past the end launches nothing, but the link is still consumed.
				if (this.personInfo.actionItems.size() > Integer.parseInt(url.value)) {
					ActionItem actionItem = this.personInfo.actionItems.get(Integer.parseInt(url.value));
				
					ActionLauncher.launch(contentView.context, actionItem, null);
				
				}
				return true;

			}
			
			// Returning false lets the WebView load the link itself.
			if (url.openInWebView) {
				super.shouldOverrideUrlLoading(paramWebView, paramString);
				return false;

			}
			// An action group is dispatched again as an actionitems: URL with the same number.
			if (url.type == ActionType.ACTIONGROUP) {
				
				int actionitemId = Integer.parseInt(url.value);
				DialogHelper.handleUrl(this.contentView.context, "actionitems:" + actionitemId);
			}
			return true;
		}
		return true;

	}
}
