package unnamed;

import android.content.DialogInterface;

/** Tries the bank card again after its check failed. */
final class PayRetryListener implements DialogInterface.OnClickListener {

    private final PayTask task;

    PayRetryListener(PayTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A fresh PayTask is built from the activity's params; the old task is not reused.
        new PayTask(task.activity, task.activity.params, task.activity, 2).execute();
    }
}
