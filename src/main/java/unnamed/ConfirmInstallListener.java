package unnamed;

import android.content.DialogInterface;

/** Agrees to install the missing pay plugin: its download starts. */
final class ConfirmInstallListener implements DialogInterface.OnClickListener {

    private final OrderPayTask task;

    ConfirmInstallListener(OrderPayTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Hands the click to DownloadClickListener for the task's activity, which starts that same
        // download.
        new DownloadClickListener(task.activity).onClick(dialog, which);
    }
}
