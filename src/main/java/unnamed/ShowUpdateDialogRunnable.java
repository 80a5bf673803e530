package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2414455.OptionListActivity;
import cn.ralrotra.client2414455.R;

/** Tells of the new version; its download opens the package's address. */
final class ShowUpdateDialogRunnable implements Runnable {
    private final UpdateCheckRunnable parent;
    private final String message;
    private final String apkUrl;

    ShowUpdateDialogRunnable(UpdateCheckRunnable parent, String message, String apkUrl) {
        this.parent = parent;
        this.message = message;
        this.apkUrl = apkUrl;
    }

    public void run() {
        final OptionListActivity activity = parent.parent.parent.activity;
        // The check's progress dialog is dismissed before the update dialog shows.
        OptionListActivity.getProgressDialog(activity).dismiss();
        new AlertDialog.Builder(activity).setTitle(R.string.new_version_found).setMessage(message)
                .setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_VIEW hands the address to whatever app opens it, and
                        // startActivity throws when no app does.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
                    }
                }).setNegativeButton(R.string.login_cancel, null).show();
    }
}
