/*
 * Click listener that only closes the given dialog; the activity passed to the constructor is not
 * kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client2414455.MyCouponActivity;

public final class DialogDismissClickListener implements View.OnClickListener {

    private Dialog dialog;

    public DialogDismissClickListener(MyCouponActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
