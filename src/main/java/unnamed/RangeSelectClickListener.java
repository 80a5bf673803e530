/*
 * Confirms a day count picked on a range control inside a dialog on the order-submit screen. On
 * click it closes the dialog and stores the range's value as the submit parameters' days. It then
 * writes the value into the range label through the submit_days format string, e.g. a value of 7
 * fills that format's integer placeholder with 7.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.MyRange;
import cn.ralrotra.client2414455.view.WeShopOrderSubmitView;

public final class RangeSelectClickListener
    implements View.OnClickListener
{
    private Dialog dialog;
    private MyRange range;
    private WeShopOrderSubmitView view;

    public RangeSelectClickListener(WeShopOrderSubmitView view, Dialog dialog, MyRange range)
    {
        this.view = view;
        this.dialog = dialog;
        this.range = range;
    }

    @Override
    public final void onClick(View clicked)
    {
        this.dialog.dismiss();
        WeShopOrderSubmitView.getSubmitParams(this.view).days = this.range.getValue();
        WeShopOrderSubmitView.getRangeView(this.view).setText(String.format(this.view.getResources().getString(R.string.submit_days), new Object[] { Integer.valueOf(this.range.getValue()) }));
    }
}
