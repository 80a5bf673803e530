/*
 * Posted by AddressSaveTask when modifying an existing address fails; run on the handler, it shows
 * the ApiResult message through the address-add view's showError.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopReceiverAddressAddView;

final class AddressModifyFailureRunnable
    implements Runnable
{
    private AddressSaveTask task;
    private ApiResult result;

    AddressModifyFailureRunnable(AddressSaveTask task, ApiResult result)
    {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showError(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.result.message);
    }
}
