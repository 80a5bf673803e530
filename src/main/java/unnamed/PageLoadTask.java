package unnamed;

import cn.ralrotra.client2414455.view.ModulePageView;

/**
 * Loads the module page on a worker thread. The loading flag skips a call while another load runs.
 */
public final class PageLoadTask implements Runnable {

	final ModulePageView view;

	public PageLoadTask(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			if (!ModulePageView.isLoading(view)) {
				ModulePageView.setLoading(view, true);

				ModulePageView.setPageBinder(view, DialogHelper.loadModule(
						ModulePageView.getActivity(view), ModulePageView.getPageType(view),
						ModulePageView.getPageTitle(view)));

				if (ModulePageView.getPageBinder(view).status.success) {
					ModulePageView.reloadPage(view);
					ModulePageView.getLoadingDialog(view).dismiss();
				} else {
					// The flag is cleared so that Submit can load again; the failed result is
					// posted to the UI handler rather than handled on this thread.
					ModulePageView.setLoading(view, false);
					ModulePageView.getLoadingDialog(view).dismiss();
					ModulePageView.getUiHandler(view).post(new ModuleLoadCallback(this,
							ModulePageView.getPageBinder(view).status));
				}
			}
		} catch (final Exception e) {
			// Clearing the flag lets a retry start again. The error dialog is posted to the
			// handler.
			e.printStackTrace();
			ModulePageView.setLoading(view, false);
			ModulePageView.getLoadingDialog(view).dismiss();
			ModulePageView.getHandler(view).post(new ModuleLoadErrorDialog(this, e));
		}
	}
}
