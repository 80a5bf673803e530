/*
 * Background job started by AddressAddClickListener that loads the top region list and either
 * opens the region picker or reports a problem. A result whose status fails shows its own message.
 * A successful result with sub-levels starts BaseActivity for result with code 60234, which
 * AddressAddResultListener later matches. A successful result without sub-levels, or any
 * exception, ends in the city-load error.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopReceiverAddressAddView;

final class AddressCityLoadTask
    implements Runnable
{
    final AddressAddClickListener listener;

    AddressCityLoadTask(AddressAddClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            CityListResult cityListResult = DialogHelper.loadCityList(WeShopReceiverAddressAddView.getActivity(this.listener.view), 1);
            if (!cityListResult.status.success)
            {
                WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new AddressCityLoadSuccessRunnable(this, cityListResult));
            }
            else if (cityListResult.hasSub)
            {
                Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.listener.view), BaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cityListInfo", cityListResult);
                // The picker starts at level 0 and also gets the whole loaded result under
                // "cityListInfo", so it does not have to fetch the first level again.
                bundle.putInt("level", 0);
                intent.putExtras(bundle);
                ActionItem actionItem = new ActionItem();
                actionItem.actionType = 200005;
                intent.putExtra("ActionItem", actionItem);
                WeShopReceiverAddressAddView.getActivity(this.listener.view).startActivityForResult(intent, 60234);
            }
            else
            {
                WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new AddressCityLoadRetryRunnable(this));
            }
            // The loading dialog is dismissed here and in the catch block, so it closes whichever
            // branch ran.
            this.listener.view.loadingDialog.dismiss();
        }
        catch (Exception e)
        {
            this.listener.view.loadingDialog.dismiss();
            WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new AddressCityLoadRetryRunnable(this));
            e.printStackTrace();
        }
    }
}
