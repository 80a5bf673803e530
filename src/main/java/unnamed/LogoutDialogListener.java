package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.OptionListActivity;

/**
 * Triggers log out.
 */
final class LogoutDialogListener implements DialogInterface.OnClickListener {

    /** Parent holder. */
    final LogoutHolder parent;

    /**
     * Constructor.
     * @param parent parent holder
     */
    LogoutDialogListener(LogoutHolder parent) {
        this.parent = parent;
    }

    /**
     * Called when a button has been clicked.
     */
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        OptionListActivity
            .getProgressDialog(
                    this.parent.parent.activity)
            .show();
        new Thread(new LogoutRunnable(this)).start();
    }

}
