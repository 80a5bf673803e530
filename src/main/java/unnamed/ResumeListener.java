/*
 * Restarts the module page's loading whenever a reload is reported. This is the same call
 * ReloadListener makes.
 */
package unnamed;

import cn.ralrotra.client2414455.view.ModulePageView;

public final class ResumeListener implements LoadCallback {
	private ModulePageView view;

	public ResumeListener(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onReload() {
		ModulePageView.startLoading(view);
	}

}
