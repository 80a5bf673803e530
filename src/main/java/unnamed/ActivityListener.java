/*
 * Refreshes the module page's items whenever the detail callback reports completion.
 */
package unnamed;

import cn.ralrotra.client2414455.view.ModulePageView;

public final class ActivityListener implements DetailCallback {
	private ModulePageView view;

	public ActivityListener(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onComplete() {
		ModulePageView.refreshItems(view);
	}

}
