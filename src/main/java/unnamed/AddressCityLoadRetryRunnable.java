/*
 * Posted by AddressCityLoadTask when the region list has no sub-levels or loading throws; when
 * run, it posts AddressCityLoadErrorRunnable to the same handler.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopReceiverAddressAddView;

final class AddressCityLoadRetryRunnable
    implements Runnable
{
    final AddressCityLoadTask task;

    AddressCityLoadRetryRunnable(AddressCityLoadTask task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.getHandler(this.task.listener.view).post(new AddressCityLoadErrorRunnable(this));
    }
}
