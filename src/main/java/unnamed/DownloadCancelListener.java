package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * The refused download: the dialog goes and nothing is fetched.
 */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {

    public DownloadCancelListener(DownloadListener owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel() also runs the dialog's cancel listener before dismissing it, unlike dismiss().
        dialog.cancel();
    }
}
