/*
 * Dialog button listener for the address-add screen that does nothing when clicked; its
 * constructor ignores the view it is given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeShopReceiverAddressAddView;

public final class AddressAddCancelListener
    implements DialogInterface.OnClickListener
{
    public AddressAddCancelListener(WeShopReceiverAddressAddView view)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
