/*
 * Receives the result from the region picker and copies the chosen regions into the address-add
 * view. Only request code 60234, the code AddressCityLoadTask uses to start the picker, together
 * with result code 10000 is handled; any other pair is ignored. The list returned under "preCity"
 * is stored on the view, then its entries fill province, city and district in that order, setting
 * both the visible label and the id and name on the view's ReceiverInfo.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2414455.view.WeShopReceiverAddressAddView;

public final class AddressAddResultListener
    implements ActivityResultListener
{
    private WeShopReceiverAddressAddView view;

    public AddressAddResultListener(WeShopReceiverAddressAddView view)
    {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if ((requestCode == 60234) && (resultCode == 10000))
        {
            WeShopReceiverAddressAddView.setCityList(this.view, data.getParcelableArrayListExtra("preCity"));
            // A null or empty list changes nothing beyond replacing the stored list, so the labels
            // and ReceiverInfo keep their earlier values.
            if ((WeShopReceiverAddressAddView.getCityList(this.view) != null) && (WeShopReceiverAddressAddView.getCityList(this.view).size() > 0))
            {
                WeShopReceiverAddressAddView.provinceView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(0)).name);
                WeShopReceiverAddressAddView.getReceiverInfo(this.view).province = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(0)).id;
                WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceName = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(0)).name;
                // Each deeper level is filled only when the list reaches it: a two-entry list sets
                // province and city and leaves the district label and fields as they were.
                if (WeShopReceiverAddressAddView.getCityList(this.view).size() > 1)
                {
                    WeShopReceiverAddressAddView.cityView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(1)).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(this.view).city = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(1)).id;
                    WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityName = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(1)).name;
                    if (WeShopReceiverAddressAddView.getCityList(this.view).size() > 2)
                    {
                        WeShopReceiverAddressAddView.districtView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(2)).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(this.view).district = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(2)).id;
                        WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtName = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(2)).name;
                    }
                }
            }
        }
    }
}
