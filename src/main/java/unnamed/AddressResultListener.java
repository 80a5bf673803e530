package unnamed;

import android.content.Intent;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopOrderCartView;

/**
 * Applies the address returned by the address screens. It accepts only request 60234 with result
 * 10002 or 10003.
 */
public final class AddressResultListener
  implements ActivityResultListener
{
  final WeShopOrderCartView view;

  public AddressResultListener(WeShopOrderCartView paramWeShopOrderCartView)
  {
    this.view = paramWeShopOrderCartView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if ((paramInt1 == 60234) && ((paramInt2 == 10002) || (paramInt2 == 10003)))
    {
      // The intent must be non-null for these result codes, or this call fails.
      ReceiverInfo localReceiverInfo = (ReceiverInfo)paramIntent.getSerializableExtra("ReceiverInfo");
      if (localReceiverInfo != null)
      {
        WeShopOrderCartView.getContactText(this.view).setVisibility(0);
        WeShopOrderCartView.getAddressText(this.view).setVisibility(0);
        WeShopOrderCartView.getEmptyAddressView(this.view).setVisibility(8);
        String str1 = WeShopOrderCartView.getActivity(this.view).getResources().getString(R.string.cart_address);
        // Mobile is preferred over phone. If both are empty, the contact text shows the name
        // alone. Neither may be null.
        if (!localReceiverInfo.mobileNumber.equals(""))
          WeShopOrderCartView.getContactText(this.view).setText(str1 + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.mobileNumber);
        else if (!localReceiverInfo.phoneNumber.equals(""))
          WeShopOrderCartView.getContactText(this.view).setText(str1 + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.phoneNumber);
        else
          WeShopOrderCartView.getContactText(this.view).setText(str1 + " " + localReceiverInfo.receiverName);
        WeShopOrderCartView.getAddressText(this.view).setText(localReceiverInfo.address);
        WeShopOrderCartView.setReceiverId(this.view, (long) localReceiverInfo.id);
        WeShopOrderCartView.getCartData(this.view).receiver = localReceiverInfo;
        WeShopOrderCartView.getCartData(this.view).hasReceiver = true;
        // Freight is recalculated only when the receiver changes, which avoids a request on
        // reselecting the same address.
        if (WeShopOrderCartView.getLastReceiverId(this.view) != localReceiverInfo.id)
        {
          WeShopOrderCartView.setLastReceiverId(this.view, localReceiverInfo.id);
          new Thread(new FreightCalcRunnable(this, localReceiverInfo)).start();
        }
      }
    }
  }
}
