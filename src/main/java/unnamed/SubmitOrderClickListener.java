/*
 * Click handler on the order-submit screen that launches the submit action held in the view's
 * submit data through ActionLauncher, using the view's activity and no extra argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener
    implements View.OnClickListener
{
    private WeShopOrderSubmitView submitView;

    public SubmitOrderClickListener(WeShopOrderSubmitView submitView)
    {
        this.submitView = submitView;
    }

    @Override
    public final void onClick(View view)
    {
        ActionLauncher.launch(WeShopOrderSubmitView.getActivity(this.submitView), WeShopOrderSubmitView.getSubmitData(this.submitView).submitAction, null);
    }
}
