package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.ralrotra.client2414455.MyApplication;

/**
 * The confirmed download: the file's address is handed to the app that downloads it.
 */
public final class DownloadAcceptListener implements DialogInterface.OnClickListener {

    /**
     * Kept as given; it is parsed only when the user confirms.
     */
    private final String url;

    public DownloadAcceptListener(DownloadListener owner, String url) {
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // ACTION_VIEW lets the system pick the app for the address, started from whichever
        // activity is current.
        MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
