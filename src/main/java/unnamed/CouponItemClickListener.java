/*
 * Opens the action attached to a tapped coupon row through ActionLauncher, looking the coupon up
 * in the activity's coupon list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2414455.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
    
    private MyCouponActivity activity;
    
    public CouponItemClickListener(MyCouponActivity control) {
        this.activity = control;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of the coupon index, so position 1 reads coupon 0; rows
        // whose coupon has no action do nothing.
        if (((CouponItem) MyCouponActivity.getCouponList(this.activity).get(position - 1)).action != null) {
            ActionLauncher.launch(MyCouponActivity.getContext(this.activity),
                    ((CouponItem) MyCouponActivity.getCouponList(this.activity).get(position - 1)).action, null);
        }
    }
    
}
