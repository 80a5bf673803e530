package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2414455.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
	private Exception error;

	PersonDetailErrorDialog(PersonLoadTask outer, Exception e) {
		this.outer = outer;
		this.error = e;
	}

	final PersonLoadTask outer;

	public final void run() {
		// Any failure building or showing the dialog is only printed, so it never leaves run().
		try {
			new AlertDialog.Builder(
					PersonDetailPageView.getActivity(this.outer.view))
					.setIcon(2130837672).setTitle(2131165224)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165223,
							new PersonDetailRetryListener(this))
					.setNegativeButton(2131165225,
							new PersonDetailErrorExitListener(this)).show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
