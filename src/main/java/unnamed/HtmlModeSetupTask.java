/*
 * Prepares the HTML page screen on behalf of an HtmlModeHolder. It resets the activity's text,
 * copies the page URL into the activity, and looks up the seven toolbar views, registering each
 * through HtmlModeActivity's static setters. It then configures and loads the WebView. The page's
 * showToolbar flag decides whether the toolbar buttons get listeners or are hidden. Every listener
 * and client created here except the JavaScript interface receives this task rather than the
 * activity.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2414455.HtmlModeActivity;
import cn.ralrotra.client2414455.JavascriptInterface;
import cn.ralrotra.client2414455.R;

/**
 * Sets up the toolbar buttons and the WebView of the HTML page, then loads the page.
 */
final class HtmlModeSetupTask implements Runnable {

	final HtmlModeHolder activity;

	HtmlModeSetupTask(HtmlModeHolder owner) {
		this.activity = owner;
	}

	public void run() {
		activity.activity.text = "";
		// The WebView loads this copied url at the end, so it must be set before that call.
		activity.activity.url = activity.activity.page.url;
		HtmlModeActivity.setToolbarLayout(activity.activity, (LinearLayout) activity.activity.findViewById(R.id.htmlll));
		HtmlModeActivity.setBackButton(activity.activity, (ImageView) activity.activity.findViewById(R.id.htmlbackBtn));
		HtmlModeActivity.setForwardButton(activity.activity, (ImageView) activity.activity.findViewById(R.id.htmlforwardBtn));
		HtmlModeActivity.setShareButton(activity.activity, (ImageView) activity.activity.findViewById(R.id.htmlshareBtn));
		HtmlModeActivity.setCollectButton(activity.activity, (ImageView) activity.activity.findViewById(R.id.htmlcollectBtn));
		HtmlModeActivity.setRefreshButton(activity.activity, (ImageView) activity.activity.findViewById(R.id.htmlrefreshBtn));
		HtmlModeActivity.setDragButton(activity.activity, (ImageView) activity.activity.findViewById(R.id.htmldragBtn));

		// The toolbar layout starts hidden in both branches below; nothing in this method makes it
		// visible again.
		HtmlModeActivity.getToolbarLayout(activity.activity).setVisibility(View.GONE);

		// With showToolbar set, refresh, collect, share, back and forward get click listeners, and
		// back and drag also get touch listeners. Otherwise back, drag and forward are hidden,
		// while share, collect and refresh stay visible with no listener set here.
		if (activity.activity.page.showToolbar) {
			HtmlModeActivity.getRefreshButton(activity.activity).setOnClickListener(new HtmlRefreshClickListener(this));
			HtmlModeActivity.getCollectButton(activity.activity).setOnClickListener(new HtmlCollectClickListener(this));
			HtmlModeActivity.getShareButton(activity.activity).setOnClickListener(new HtmlShareClickListener(this));
			HtmlModeActivity.getBackButton(activity.activity).setOnClickListener(new HtmlBackClickListener(this));
			HtmlModeActivity.getForwardButton(activity.activity).setOnClickListener(new HtmlForwardClickListener(this));
			HtmlModeActivity.getBackButton(activity.activity).setOnTouchListener(new HtmlBackTouchListener(this));
			HtmlModeActivity.getDragButton(activity.activity).setOnTouchListener(new HtmlDragTouchListener(this));
		} else {
			HtmlModeActivity.getBackButton(activity.activity).setVisibility(View.GONE);
			HtmlModeActivity.getDragButton(activity.activity).setVisibility(View.GONE);
			HtmlModeActivity.getForwardButton(activity.activity).setVisibility(View.GONE);
		}

		// Every settings call below runs before loadUrl, so the first page load already uses them.
		activity.activity.webView = (WebView) activity.activity.findViewById(R.id.htmlwv);
		// JavaScript is enabled so that loaded pages can call the object registered below under
		// the name zhuievent.
		activity.activity.webView.getSettings().setJavaScriptEnabled(true);
		activity.activity.webView.getSettings().setSaveFormData(false);
		activity.activity.webView.getSettings().setSavePassword(false);
		activity.activity.webView.getSettings().setSupportZoom(false);
		activity.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		activity.activity.webView.requestFocus(View.FOCUS_DOWN);
		activity.activity.webView.getSettings().setDatabaseEnabled(true);
		activity.activity.webView.getSettings().setDomStorageEnabled(true);
		// The chrome client receives a fresh default WebChromeClient along with this task.
		activity.activity.webView.setWebChromeClient(new HtmlWebChromeClient(this, new WebChromeClient()));
		activity.activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
		activity.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
		activity.activity.webView.getSettings().setSupportMultipleWindows(false);
		// With the wide viewport on, the page's viewport meta tag decides its layout width.
		activity.activity.webView.getSettings().setUseWideViewPort(true);
		activity.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		activity.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Pages reach this JavascriptInterface through the global name zhuievent; it is built from
		// the activity itself, not from this task.
		activity.activity.webView.addJavascriptInterface(new JavascriptInterface(activity.activity), "zhuievent");
		activity.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		// Images from the network stay unloaded until something turns this setting back off.
		activity.activity.webView.getSettings().setBlockNetworkImage(true);
		activity.activity.webView.loadUrl(activity.activity.url);

		DialogHelper.log("ZhuiDebug", activity.activity.url);

	}
}
