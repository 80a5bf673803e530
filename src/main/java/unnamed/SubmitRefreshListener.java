package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;

import cn.ralrotra.client2414455.view.WeShopOrderSubmitView;

/**
 * Has the submit page's prices counted again: when a coupon row is tapped (chosen, or let go when
 * it was the chosen one) and when the range dialog closes.
 */
public final class SubmitRefreshListener implements AdapterView.OnItemClickListener, DialogInterface.OnDismissListener {

    final WeShopOrderSubmitView view;

    public SubmitRefreshListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    /**
     * Each call starts its own thread, so several quick taps send several requests.
     */
    public final void refresh() {
        new Thread(new SubmitPageHolder(this)).start();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        WeShopOrderSubmitView.Params params = WeShopOrderSubmitView.getSubmitParams(view);
        // A coupon is keyed by the row's CartEntry id as text. Tapping the chosen row again clears
        // the choice instead of choosing it twice.
        String code = String.valueOf(((CartEntry) parent.getItemAtPosition(position)).id);
        if (params.coupon != null && params.coupon.code.equals(code)) {
            params.coupon = null;
        } else {
            params.coupon = new CouponInfo(view);
            params.coupon.code = code;
            params.coupon.text = ((TextView) row.findViewById(R.id.weshop_order_submit_list_item_text)).getText().toString();
        }
        // A cleared coupon shows as empty text.
        WeShopOrderSubmitView.getCouponView(view).setText(params.coupon == null ? "" : params.coupon.text);
        refresh();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        refresh();
    }
}
