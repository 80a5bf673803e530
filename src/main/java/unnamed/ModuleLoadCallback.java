/*
 * Runs from the UI handler after an unsuccessful page load and hands that result, with the page's
 * activity, to showMenu.
 */
package unnamed;

import cn.ralrotra.client2414455.view.ModulePageView;

final class ModuleLoadCallback implements Runnable {
	private PageLoadTask outer;
	private ApiResult loadResult;

	ModuleLoadCallback(PageLoadTask outer, ApiResult result) {
		this.outer = outer;
		this.loadResult = result;
	}

	public final void run() {
		this.outer.view.showMenu(
				ModulePageView.getActivity(outer.view), loadResult);
	}
}
