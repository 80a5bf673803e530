/*
 * On reload, restarts loading of the module page it was created for.
 */
package unnamed;

import cn.ralrotra.client2414455.view.ModulePageView;

public final class ReloadListener implements LoadCallback {
	private ModulePageView view;

	public ReloadListener(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onReload() {
		ModulePageView.startLoading(view);
	}

}
