/*
 * Drives a module page's web view. It logs page starts, cancels every SSL error, and on finish
 * re-enables images, shows the view, clears the page's loading flag and syncs cookies. Mail, map
 * and phone links open in outside apps, and every other link goes to DialogHelper.handleUrl.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2414455.view.ModulePageView;

public final class PageWebClient extends WebViewClient {
	private ModulePageView view;

	public PageWebClient(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		DialogHelper.log("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {

		DialogHelper.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(this.view, false);
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if ((url.startsWith("mailto:")) || (url.startsWith("geo:"))
				|| (url.startsWith("tel:"))) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getActivity(this.view).startActivity(intent);
			return true;
		}

		UrlAction urlAction = DialogHelper.handleUrl(
				ModulePageView.getActivity(this.view), url);
		// Returning false lets the web view load the URL itself. Every other path returns true, so
		// the web view stays on its current page.
		if (urlAction.openInWebView) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		// An action group URL is handled again as actionitems: followed by its value parsed as an
		// integer, so a value of 12 becomes actionitems:12. A non-numeric value throws
		// NumberFormatException.
		if (urlAction.type == ActionType.ACTIONGROUP) {
			int group = Integer.parseInt(urlAction.value);
			DialogHelper.handleUrl(ModulePageView.getActivity(this.view),
					"actionitems:" + group);
		}
		return true;
	}
}
