package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2414455.view.ModulePageView;

/**
 * The message comes from the exception and may be null. Positive retries, negative closes the
 * activity.
 */
final class ModuleLoadErrorDialog implements Runnable {
	private Exception error;

	ModuleLoadErrorDialog(PageLoadTask pageLoadTask,Exception e) {
		this.outer = pageLoadTask;
		this.error = e;
	}

	final PageLoadTask outer;

	public final void run() {
		new AlertDialog.Builder(
				ModulePageView.getActivity(this.outer.view))
				.setIcon(2130837672).setTitle(2131165224)
				.setMessage(this.error.getMessage())
				.setPositiveButton(2131165223,
						new ModuleRetryListener(this))
				.setNegativeButton(2131165275,
						new ModuleErrorExitListener(this)).show();
	}
}
