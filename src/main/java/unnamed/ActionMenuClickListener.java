/*
 * Turns a tap on a dialog list into work. Indexes inside the result's action list launch that
 * action, and the next index reloads the page on a background thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.ModulePageView;

public final class ActionMenuClickListener implements
		DialogInterface.OnClickListener {
	private ModulePageView view;
	private ApiResult result;
	private Context context;
	private CharSequence[] items;

	public ActionMenuClickListener(ModulePageView view,
			ApiResult result, Context applicationContext,
			CharSequence[] items) {
		super();
		this.view = view;
		this.result = result;
		this.context = applicationContext;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Here which counts from 0. With three actions, 0 to 2 launch an action, 3 reloads unless
		// the result is completed, and any higher index does nothing.
		if (which < result.actions.size()) {
			ActionLauncher.launch(
					context, result.actions.get(which),
					null);
		} else if ((which == result.actions.size())
				&& (!result.completed)) {
			// the entry after the actions reloads the page
			new Thread(ModulePageView.getLoadTask(this.view))
					.start();
		}
	}
}
