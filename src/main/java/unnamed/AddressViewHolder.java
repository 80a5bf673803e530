/*
 * Holds the TextViews of one address row so ReceiverAddressAdapter can rebind a recycled row
 * without looking them up again.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2414455.view.WeShopReceiverAddressMgtView;

public final class AddressViewHolder
{
	TextView nameText;
	TextView mobileText;
	TextView zipText;
	TextView detailText;
	TextView defaultText;
	
	AddressViewHolder(WeShopReceiverAddressMgtView addressView)
	{
	}
}
