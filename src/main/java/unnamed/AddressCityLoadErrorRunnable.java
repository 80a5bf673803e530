/*
 * Runs on the view's handler to show the city-load error string through the address-add view's
 * showError, reaching the view through the retry runnable, its task and that task's listener.
 */
package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopReceiverAddressAddView;

final class AddressCityLoadErrorRunnable
    implements Runnable
{
    private AddressCityLoadRetryRunnable task;

    AddressCityLoadErrorRunnable(AddressCityLoadRetryRunnable task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showError(this.task.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.task.listener.view), this.task.task.listener.view.getResources().getString(R.string.city_load_error));
    }
}
