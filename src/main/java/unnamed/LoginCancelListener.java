package unnamed;

import android.content.DialogInterface;

/** Closes the account dialog and leaves things as they are. */
final class LoginCancelListener implements DialogInterface.OnClickListener {
    /**
     * The owner is not kept; cancelling only dismisses the dialog.
     */
    LoginCancelListener(AccountDialogListener owner) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
