/*
 * Shows the loaded page in one of two ways. Non-empty HTML goes into the web view against the
 * server base URL. Otherwise the native scroll layout is shown and bound to the page data. In both
 * cases the page's items are refreshed at the end.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.ModulePageView;

public final class PostLoadTask implements Runnable {
	private ModulePageView view;

	public PostLoadTask(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (!ModulePageView.getPageBinder(this.view).html.equals("")) {
			ModulePageView.getScrollView(this.view).setVisibility(View.GONE);
			ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
			ModulePageView.getWebView(this.view).loadDataWithBaseURL(ServerConfig.getBaseUrl(
						ModulePageView.getActivity(this.view), ""),
					ModulePageView.getPageBinder(this.view).html, "text/html", "utf-8",
					"");
		} else {
			ModulePageView.getWebView(this.view).setVisibility(View.GONE);
			ModulePageView.getScrollView(this.view).setVisibility(View.VISIBLE);
			// A color of 0 leaves the scroll view's background as it is. A null or empty image
			// skips the background image task.
			if (ModulePageView.getPageBinder(this.view).backgroundColor != 0) {
				ModulePageView.getScrollView(this.view).setBackgroundColor(
						ModulePageView.getPageBinder(this.view).backgroundColor);
			}
			if ((ModulePageView.getPageBinder(this.view).backgroundImage != null)
					&& (!ModulePageView.getPageBinder(this.view).backgroundImage.equals(""))) {
				new BackgroundImageTask(
						ModulePageView.getActivity(this.view), ModulePageView.getScrollView(this.view),
						ModulePageView.getPageBinder(this.view).backgroundImage).execute();
			}
			ModulePageView.getLayout(this.view).bind(ModulePageView.getPageBinder(this.view),
					ModulePageView.getActivity(this.view));
			// Only the native branch clears the loading flag here. The HTML branch leaves it set
			// while the web view loads.
			ModulePageView.setLoading(this.view, false);
		}
		ModulePageView.refreshItems(this.view);
	}
}
