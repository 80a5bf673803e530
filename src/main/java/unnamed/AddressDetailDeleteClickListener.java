/*
 * Click handler on the address detail screen that shows the loading dialog and runs
 * AddressDetailDeleteTask on a new thread; that task dismisses the dialog when it ends.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopReceiverAddressDetailView;

public final class AddressDetailDeleteClickListener
    implements View.OnClickListener
{
    final WeShopReceiverAddressDetailView view;

    public AddressDetailDeleteClickListener(WeShopReceiverAddressDetailView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked)
    {
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
        new Thread(new AddressDetailDeleteTask(this)).start();
    }
}
