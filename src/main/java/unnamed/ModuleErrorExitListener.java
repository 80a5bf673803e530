/*
 * Finishes the module page's activity when exit is pressed on the load error dialog, reaching the
 * page through the owning load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.ModulePageView;

final class ModuleErrorExitListener implements DialogInterface.OnClickListener {
	private ModuleLoadErrorDialog owner;

	ModuleErrorExitListener(ModuleLoadErrorDialog owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getActivity(owner.outer.view).finish();
	}
}
