/*
 * Posted by AddressSaveTask when adding a new address fails; run on the handler, it shows the
 * message of the save result's inner result through showError.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopReceiverAddressAddView;

final class AddressSaveFailureRunnable
    implements Runnable
{
    private AddressSaveTask task;
    private AddressSaveResult result;

    AddressSaveFailureRunnable(AddressSaveTask task, AddressSaveResult result)
    {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showError(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.result.result.message);
    }
}
