/*
 * Posted when a person load throws. It shows the exception message with a retry button, which
 * restarts the load task, and a close button, which finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
	private Exception error;

	PersonDetailErrorDialog(PersonLoadTask outer, Exception e) {
		this.outer = outer;
		this.error = e;
	}

	final PersonLoadTask outer;

	public final void run() {
		// Any failure while building or showing the dialog is printed and swallowed, so it never
		// propagates out of run.
		try {
			new AlertDialog.Builder(
					PersonDetailPageView.getActivity(this.outer.view))
					.setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_title)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.dialog_retry,
							new PersonDetailRetryListener(this))
					.setNegativeButton(R.string.dialog_close,
							new PersonDetailErrorExitListener(this)).show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
