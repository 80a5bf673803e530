package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.MyCouponActivity;
import cn.ralrotra.client2414455.R;

final class DrawCouponFailRunnable implements Runnable {
    
    private DrawCouponRunnable parent;
    private DrawCouponResponse result;
    
    DrawCouponFailRunnable(DrawCouponRunnable parent, DrawCouponResponse result) {
        this.parent = parent;
        this.result = result;
    }
    
    @Override
    public void run() {
        // Closes the progress dialog and shows the server's status message as a toast, or that
        // the server could not be reached when there is no result.
        MyCouponActivity.getProgressDialog(this.parent.activity).dismiss();
        Toast.makeText(MyCouponActivity.getContext(this.parent.activity), this.result == null
                ? MyCouponActivity.getContext(this.parent.activity).getString(R.string.error_connect_retry)
                : this.result.status.message, Toast.LENGTH_SHORT).show();
    }
}
