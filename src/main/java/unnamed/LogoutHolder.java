package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2414455.R;

/** The log-out row: asks first. */
final class LogoutHolder implements View.OnClickListener {
    final OptionListAdapter parent;

    LogoutHolder(OptionListAdapter parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        // Yes hands over to LogoutDialogListener; No has a null listener and only closes the
        // dialog, so nothing is logged out.
        new AlertDialog.Builder(parent.activity).setIcon(R.drawable.lock).setTitle(R.string.note)
                .setMessage(R.string.confirmlogout).setPositiveButton(R.string.yes, new LogoutDialogListener(this))
                .setNegativeButton(R.string.no, null).show();
    }
}
