/*
 * Retries the module page load from the error dialog. It shows the loading dialog first, then runs
 * the page's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.ModulePageView;

final class ModuleRetryListener implements DialogInterface.OnClickListener {
	private ModuleLoadErrorDialog owner;

	ModuleRetryListener(ModuleLoadErrorDialog owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getLoadingDialog(owner.outer.view).show();
		new Thread(ModulePageView.getLoadTask(owner.outer.view))
				.start();
	}
}
