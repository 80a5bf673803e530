/*
 * Picks one receiver address: the entry at the stored position is put under "ReceiverInfo" and
 * returned to the calling screen with result code 10002, then this screen finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.view.WeShopReceiverAddressMgtView;

final class AddressSelectListener
	implements View.OnClickListener 
{
	private int position;
	private ReceiverAddressAdapter adapter;

	AddressSelectListener(ReceiverAddressAdapter adapter, int paramInt)
	{
		this.adapter = adapter;
	    this.position = paramInt;
	}

    public final void onClick(View paramView) {
    	WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).show();
	    Intent localIntent = new Intent();
	    localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getAddressResult(adapter.addressView).receivers.get(this.position));
	    adapter.activity.setResult(10002, localIntent);
	    adapter.activity.finish();
	    // finish only schedules the close, so the dialog is still attached here and can be
	    // dismissed.
	    WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressView).dismiss();
    }
}
