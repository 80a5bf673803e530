/*
 * Loads a person's detail while the page's loading flag is off, and sets the flag so a run that
 * sees it set does nothing. On success it refreshes the detail with the returned message. On an
 * unsuccessful result or an exception, it clears the flag and dismisses the loading dialog. It
 * then posts either the result to showMenu or an error dialog to the page's handler.
 */
package unnamed;

import cn.ralrotra.client2414455.view.PersonDetailPageView;

public final class PersonLoadTask implements Runnable {
	final PersonDetailPageView view;

	public PersonLoadTask(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (!PersonDetailPageView.isLoading(view)) {
			PersonDetailPageView.setLoading(view, true);

			DialogHelper.log("ZhuiDebug", "StartLoadingHtml");
			try {
				// The page item's zid, action id and action param are passed with literal values
				// for the other arguments. The returned person replaces the stored one before it
				// is read back below.
				PersonDetailPageView.setPerson(view, DialogHelper.loadPersonDetail(
						PersonDetailPageView.getActivity(view),
						PersonDetailPageView.getItem(view).zid,
						PersonDetailPageView.getItem(view).actionId, "",
						PersonDetailPageView.getItem(view).actionParam,
						1, 0, "", "", 200, PersonDetailPageView.getItem(view),
						true));
				DialogHelper.log("ZhuiDebug", "EndLoadingHtml");
				if (PersonDetailPageView.getPerson(view).result.success) {
					PersonDetailPageView.refreshDetail(view, 
							PersonDetailPageView.getActivity(view),
							PersonDetailPageView.getPerson(view).detail.message);
					PersonDetailPageView.setLoading(view, false);
					PersonDetailPageView.getLoadingDialog(view).dismiss();
				} else {

					// The flag is cleared so that Submit can load again; the failed result is
					// posted to the handler rather than handled on this thread.
					PersonDetailPageView.setLoading(view, false);
					PersonDetailPageView.getLoadingDialog(view).dismiss();
					PersonDetailPageView.getHandler(view).post(new PersonDetailLoadCallback(
							this, PersonDetailPageView.getPerson(view).result));
				}
			} catch (final Exception e) {
				e.printStackTrace();
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getLoadingDialog(view).dismiss();
				PersonDetailPageView.getHandler(view)
						.post(new PersonDetailErrorDialog(this, e));
			}
		}
	}

}
