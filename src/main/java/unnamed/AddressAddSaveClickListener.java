/*
 * Validates the address-add form and, once every check passes, saves it on a background thread.
 * Checks run in a fixed order (region, street, receiver name, mobile, post code), and the first
 * failure shows a short toast and stops. Fields that passed earlier checks have already been
 * copied into the view's ReceiverInfo by then. On success it builds the full address, records the
 * default flag, shows the loading dialog and hands off to AddressSaveTask, which reads the filled
 * ReceiverInfo.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopReceiverAddressAddView;

public final class AddressAddSaveClickListener
    implements View.OnClickListener
{
    final WeShopReceiverAddressAddView view;

    public AddressAddSaveClickListener(WeShopReceiverAddressAddView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked)
    {
        // A region id of 0 counts as not chosen; all three levels must be non-zero, otherwise the
        // choose-region toast shows and nothing else is touched.
        if ((WeShopReceiverAddressAddView.getReceiverInfo(this.view).province != 0) && (WeShopReceiverAddressAddView.getReceiverInfo(this.view).city != 0) && (WeShopReceiverAddressAddView.getReceiverInfo(this.view).district != 0))
        {
            // Only an empty field fails here; text made of spaces has a non-zero length and
            // passes.
            if (WeShopReceiverAddressAddView.addressView(this.view).getText().length() == 0)
            {
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_enter_street, Toast.LENGTH_SHORT).show();
            }
            else
            {
                WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.addressView(this.view).getText().toString();
                if (WeShopReceiverAddressAddView.receiverNameView(this.view).getText().length() == 0)
                {
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_enter_receiver, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.receiverNameView(this.view).getText().toString();
                    if (WeShopReceiverAddressAddView.mobileView(this.view).getText().length() == 0)
                    {
                        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_enter_mobile, Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.mobileView(this.view).getText().toString();
                        if (WeShopReceiverAddressAddView.postCodeView(this.view).getText().length() == 0)
                        {
                            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_enter_postcode, Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.postCodeView(this.view).getText().toString();
                            ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(this.view);
                            // The full address joins the shown province, city and district labels
                            // and the street with single spaces, e.g. labels A, B, C and street
                            // "12 Main" give "A B C 12 Main".
                            StringBuilder fullAddressBuilder = new StringBuilder(String.valueOf(WeShopReceiverAddressAddView.provinceView(this.view).getText())).append(" ").append(WeShopReceiverAddressAddView.cityView(this.view).getText()).append(" ").append(WeShopReceiverAddressAddView.districtView(this.view).getText()).append(" ");
                            receiverInfo.fullAddress = fullAddressBuilder.append(WeShopReceiverAddressAddView.getReceiverInfo(this.view).address).toString();
                            WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);
                            // The dialog shown here is dismissed by AddressSaveTask on each of its
                            // paths.
                            this.view.loadingDialog.show();
                            new Thread(new AddressSaveTask(this)).start();
                        }
                    }
                }
            }
        }
        else
        {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_choose_region, Toast.LENGTH_SHORT).show();
        }
    }
}
