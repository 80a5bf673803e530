/*
 * Button listener for a dialog on the coupon screen that closes the dialog first and then reloads
 * the activity, so the list refreshes once the dialog is gone.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client2414455.MyCouponActivity;

public final class DismissClickListener implements android.view.View.OnClickListener {
    private MyCouponActivity activity;
    private Dialog dialog;

    public DismissClickListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        MyCouponActivity.reload(activity);
    }
}
