/*
 * Click handler on the address-add screen that shows the view's loading dialog, then runs
 * AddressCityLoadTask on a new thread to fetch the top region list; that task dismisses the
 * dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener
    implements View.OnClickListener
{
    final WeShopReceiverAddressAddView view;

    public AddressAddClickListener(WeShopReceiverAddressAddView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked)
    {
        this.view.loadingDialog.show();
        new Thread(new AddressCityLoadTask(this)).start();
    }
}
