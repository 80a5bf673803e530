/*
 * Routes a dialog choice by its index. Indices inside the result's action list launch that action,
 * the next index loads more, and the last option closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.ActionView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener {

	private ActionView actionView;
	private ApiResult source;
	private CharSequence options[];
	
	public ActionItemClickListener(ActionView actionView, ApiResult source, CharSequence options[]){
		this.actionView = actionView;
		this.source = source;
		this.options = options;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < source.actions.size()) {  ActionLauncher.launch(ActionView.getActivity(actionView), source.actions.get(which),null);
		} else if (which == source.actions.size() && !source.completed) {
			// Reached when which equals actions.size() and the result isn't completed; with 3
			// actions, which = 3 shows the loading dialog, then the load-more runnable starts on a
			// new thread.
			ActionView.getLoadingDialog(actionView).show();
			new Thread(ActionView.getLoadMoreRunnable(actionView)).start();
		} else if (which == options.length - 1) {
			ActionView.getActivity(actionView).finish();
		}
	}

}
