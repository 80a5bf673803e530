/*
 * Web client for the shop detail page. It reports load errors as toasts, cancels pages with
 * certificate errors, and turns images on and syncs cookies when a page finishes. It also routes
 * link taps: DialogHelper.handleUrl classifies each link, ad redirects from one host go to a
 * matching installed app, and other links either load in place or are consumed.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2414455.view.WeShopAroundDetailView;

public final class AroundDetailWebViewClient extends WebViewClient {
	final WeShopAroundDetailView aroundDetailView;

	public AroundDetailWebViewClient(WeShopAroundDetailView paramWeShopAroundDetailView) {
		this.aroundDetailView = paramWeShopAroundDetailView;
	}

	public final void onReceivedError(WebView paramWebView, int errorCode,
			String description, String failingUrl) {
		// Only the description reaches the user. The error code and failing URL are dropped.
		WeShopAroundDetailView.getUiHandler(this.aroundDetailView).post(new AroundDetailErrorToast(this, description));
	}

	@TargetApi(8)
	public final void onReceivedSslError(WebView paramWebView,
			SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
		// Cancelling stops the load of the page whose certificate check failed.
		paramSslErrorHandler.cancel();
	}

	public final void onPageFinished(WebView paramWebView, String paramString) {
		// Network images are turned back on once the page is done, in case they were blocked while
		// it loaded.
		paramWebView.getSettings().setBlockNetworkImage(false);
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(paramWebView, paramString);
	}

	public final boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		// handleUrl runs for every URL, redirect links included, before any branch is chosen.
		UrlAction localUrlAction = DialogHelper.handleUrl(
				WeShopAroundDetailView.getActivity(this.aroundDetailView), paramString);
		boolean bool;
		// Open Taobao ad redirects in the Taobao app when it is installed
		if (paramString.startsWith("http://redirect.simba.taobao.com")) {
			Uri localUri = Uri.parse(paramString);
			Intent localIntent = new Intent("android.intent.action.VIEW",
					localUri);
			PackageManager localPackageManager = WeShopAroundDetailView.getActivity(
					this.aroundDetailView).getPackageManager();
			// Only an activity from the named package gets the intent. If none is found, nothing
			// is started. Either way false is returned, so the WebView also loads the URL itself.
			for (ResolveInfo localResolveInfo : localPackageManager.queryIntentActivities(localIntent, 0)) {
				if (localResolveInfo.activityInfo.packageName
						.equals("com.taobao.taobao")) {
					localIntent.setPackage(localResolveInfo.activityInfo.packageName);
					WeShopAroundDetailView.getActivity(this.aroundDetailView).startActivity(localIntent);
					break;
				}
			}
			return false;
		}
		if (localUrlAction.openInWebView) {
			super.shouldOverrideUrlLoading(paramWebView, paramString);
			bool = false;
		} else if (localUrlAction.type == ActionType.ACTIONGROUP) {
			// The action value must be numeric or parseInt throws. For example, the value "12"
			// calls handleUrl again with "actionitems:12".
			int i = Integer.parseInt(localUrlAction.value);
			DialogHelper.handleUrl(WeShopAroundDetailView.getActivity(this.aroundDetailView), new StringBuilder("actionitems:").append(i).toString());
			bool = true;
		} else {
			// Returning true tells the WebView not to load the URL.
			bool = true;

		}
		return bool;
	}
}
