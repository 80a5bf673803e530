/*
 * Retries the person load from the error dialog. It starts the page's load task on a new thread
 * and only then shows the loading dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog owner;

	PersonDetailRetryListener(PersonDetailErrorDialog owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new Thread(PersonDetailPageView.getLoadTask(owner.outer.view))
				.start();
		PersonDetailPageView.getLoadingDialog(owner.outer.view).show();
	}
}
