/*
 * Handles the confirm button of a coupon-code dialog: the typed code, when there is one, is passed
 * to MyCouponActivity.drawCoupon, and the dialog closes either way.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2414455.MyCouponActivity;

public final class CouponExchangeClickListener implements View.OnClickListener {

    private MyCouponActivity activity;

    private EditText input;

    private Dialog dialog;

    public CouponExchangeClickListener(MyCouponActivity activity, EditText input,
            Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty input skips the draw request but still reaches the dismiss below.
        if (input.getText().length() > 0 && !input.getText().equals("")) {
            MyCouponActivity.drawCoupon(this.activity, input.getText().toString());
        }
        this.dialog.dismiss();
    }

}
