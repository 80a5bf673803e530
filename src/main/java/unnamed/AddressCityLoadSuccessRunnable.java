/*
 * Posted by AddressCityLoadTask when the region-list result reports failure; run on the handler,
 * it shows that result's status message through the address-add view's showError.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopReceiverAddressAddView;

final class AddressCityLoadSuccessRunnable
    implements Runnable
{
    private AddressCityLoadTask task;
    private CityListResult result;

    AddressCityLoadSuccessRunnable(AddressCityLoadTask task, CityListResult result)
    {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showError(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.result.status.message);
    }
}
