package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The "loading" dialog shown while a request runs.
 */
public final class LoadingDialog {

    private final ProgressDialog dialog;

    private LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(cn.ralrotra.client2414455.R.string.loading));
        // Back cannot close it; only dismiss does.
        dialog.setCancelable(false);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public final void show() {
        dialog.show();
    }

    public final void dismiss() {
        // Calling it when the dialog is hidden does nothing, so more than one path may call it.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
