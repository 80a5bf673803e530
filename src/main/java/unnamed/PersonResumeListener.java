/*
 * On reload, restarts loading on the person detail page, passing the page's own activity.
 */
package unnamed;

import cn.ralrotra.client2414455.view.PersonDetailPageView;

public final class PersonResumeListener implements LoadCallback {
	private PersonDetailPageView view;

	public PersonResumeListener(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onReload() {
		PersonDetailPageView.startLoading(this.view, PersonDetailPageView.getActivity(this.view));
	}

}
