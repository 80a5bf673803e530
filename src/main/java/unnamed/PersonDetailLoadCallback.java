/*
 * Posted after a person load returns an unsuccessful result. It passes that result, with the
 * page's activity, to the page's showMenu.
 */
package unnamed;

import cn.ralrotra.client2414455.view.PersonDetailPageView;

final class PersonDetailLoadCallback implements Runnable {
	private PersonLoadTask outer;
	private ApiResult loadResult;

	PersonDetailLoadCallback(PersonLoadTask outer, ApiResult result) {
		this.outer = outer;
		this.loadResult = result;
	}

	public final void run() {
		this.outer.view.showMenu(
				PersonDetailPageView.getActivity(this.outer.view), loadResult);
	}
}
