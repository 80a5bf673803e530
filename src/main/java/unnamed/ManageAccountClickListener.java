package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2414455.ManageAccountActivity;

/**
 * Listener for manage a account.
 */
final class ManageAccountClickListener implements DialogInterface.OnClickListener  {

    /** Parent holder. */
    private ManageAccountHolder parent;

    /**
     * Constructor.
     * @param parent parent holder
     */
    ManageAccountClickListener(ManageAccountHolder parent) {
        this.parent = parent;
    }

    /**
     * If the user clicked a button.
     * @param dialog dialog
     * @param whichButton button index
     */
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        Intent intent = new Intent(
                this.parent.parent.activity,
                ManageAccountActivity.class);
        // Marks the screen as opened from the option list rather than standalone.
        intent.putExtra("isExtends", true);
        this.parent.parent.activity.startActivity(intent);
    }

}
