/*
 * On completion, binds the person detail page's activity to the person currently stored on the
 * page view.
 */
package unnamed;

import cn.ralrotra.client2414455.view.PersonDetailPageView;

public final class PersonActivityListener implements DetailCallback {
	private PersonDetailPageView view;

	public PersonActivityListener(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onComplete() {
		PersonDetailPageView.getActivity(this.view).bindPerson(
				PersonDetailPageView.getPerson(this.view));
	}

}
