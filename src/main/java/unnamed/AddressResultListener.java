/*
 * Applies an address chosen in the activity started with request code 60234 to the cart view. It
 * fills the contact and address text, records the receiver on the view and in the cart data, and
 * starts a freight recalculation on a worker thread when the receiver changed. Setting hasReceiver
 * sends later taps in AddressClickListener to the list-loading path.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopOrderCartView;

public final class AddressResultListener
  implements ActivityResultListener
{
  final WeShopOrderCartView view;

  public AddressResultListener(WeShopOrderCartView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only result codes 10002 and 10003 are applied. Any other result, or one without a
    // ReceiverInfo extra, leaves the view as it was.
    if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
    {
      ReceiverInfo receiver = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      if (receiver != null)
      {
        WeShopOrderCartView.getContactText(this.view).setVisibility(View.VISIBLE);
        WeShopOrderCartView.getAddressText(this.view).setVisibility(View.VISIBLE);
        WeShopOrderCartView.getEmptyAddressView(this.view).setVisibility(View.GONE);
        String label = WeShopOrderCartView.getActivity(this.view).getResources().getString(R.string.cart_address);
        // Mobile is preferred over phone. If both are empty, the contact text shows the name
        // alone. Neither may be null.
        if (!receiver.mobileNumber.equals(""))
          WeShopOrderCartView.getContactText(this.view).setText(label + " " + receiver.receiverName + "  " + receiver.mobileNumber);
        else if (!receiver.phoneNumber.equals(""))
          WeShopOrderCartView.getContactText(this.view).setText(label + " " + receiver.receiverName + "  " + receiver.phoneNumber);
        else
          WeShopOrderCartView.getContactText(this.view).setText(label + " " + receiver.receiverName);
        WeShopOrderCartView.getAddressText(this.view).setText(receiver.address);
        WeShopOrderCartView.setReceiverId(this.view, receiver.id);
        WeShopOrderCartView.getCartData(this.view).receiver = receiver;
        WeShopOrderCartView.getCartData(this.view).hasReceiver = true;
        // Freight is fetched only for a new receiver id: picking receiver 42 twice in a row starts
        // FreightCalcRunnable once. setReceiverId above runs first, so that task reads this same
        // id back from the view.
        if (WeShopOrderCartView.getLastReceiverId(this.view) != receiver.id)
        {
          WeShopOrderCartView.setLastReceiverId(this.view, receiver.id);
          new Thread(new FreightCalcRunnable(this, receiver)).start();
        }
      }
    }
  }
}
