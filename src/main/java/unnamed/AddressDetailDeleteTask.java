/*
 * Background job started by AddressDetailDeleteClickListener that sends the detail view's
 * ReceiverInfo through DialogHelper.modifyAddress with isDefault forced to true. On success the
 * activity finishes with result code 10003 and an empty intent. On a reported failure the
 * ApiResult is posted to the handler for display. The loading dialog is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2414455.view.WeShopReceiverAddressDetailView;

final class AddressDetailDeleteTask
    implements Runnable
{
    final AddressDetailDeleteClickListener listener;

    AddressDetailDeleteTask(AddressDetailDeleteClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        // Marks this address as the default one and saves it; a failed save puts the old flag back.
        boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault;
        WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = true;
        try
        {
            ApiResult result = DialogHelper.modifyAddress(WeShopReceiverAddressDetailView.getActivity(this.listener.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view));
            if (!result.success)
            {
                WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = wasDefault;
                WeShopReceiverAddressDetailView.getHandler(this.listener.view).post(new AddressDetailDeleteFailureRunnable(this, result));
            }
            else
            {
                Intent intent = new Intent();
                WeShopReceiverAddressDetailView.getActivity(this.listener.view).setResult(10003, intent);
                WeShopReceiverAddressDetailView.getActivity(this.listener.view).finish();
            }
            WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.view).dismiss();
        }
        catch (Exception e)
        {
            // An exception puts the flag back too but posts no message, so the user only sees the
            // dialog close.
            WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = wasDefault;
            WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.view).dismiss();
            e.printStackTrace();
        }
    }
}
