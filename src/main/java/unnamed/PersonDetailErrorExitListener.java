/*
 * Finishes the person detail page's activity when close is pressed on the load error dialog,
 * reaching the page through the failed load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog owner;

	PersonDetailErrorExitListener(PersonDetailErrorDialog owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		PersonDetailPageView.getActivity(owner.outer.view).finish();
	}
}
