/*
 * Tap on the loaded HTML-mode icon: when the task has any action items it launches the first one,
 * removes the activity's pending hide task from its handler and hides the hint view at once.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
    private IconLoadTask task;

    IconClickListener(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(View v) {
        if (task.items.size() > 0) {
            ActionLauncher.launch(task.activity, (ActionItem) task.items.get(0), null);
            task.activity.handler.removeCallbacks(HtmlModeActivity.getHideTask(task.activity));
            HtmlModeActivity.getHintView(task.activity).setVisibility(View.GONE);
        }
    }
}
