/*
 * Posted by the page load task when loading throws. It shows the exception message with a retry
 * button, which reloads, and an exit button, which finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ModulePageView;

final class ModuleLoadErrorDialog implements Runnable {
	private Exception error;

	ModuleLoadErrorDialog(PageLoadTask pageLoadTask,Exception e) {
		this.outer = pageLoadTask;
		this.error = e;
	}

	/**
	 * Exposes the load task so that both listeners can reach the page view.
	 */
	final PageLoadTask outer;

	public final void run() {
		new AlertDialog.Builder(
				ModulePageView.getActivity(this.outer.view))
				.setIcon(R.drawable.icon_dialog).setTitle(R.string.dialog_title)
				.setMessage(this.error.getMessage())
				.setPositiveButton(R.string.dialog_retry,
						new ModuleRetryListener(this))
				.setNegativeButton(R.string.dialog_exit,
						new ModuleErrorExitListener(this)).show();
	}
}
