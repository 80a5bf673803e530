package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopReceiverAddressMgtView;

/**
 * Adapter over the receivers list of the current address result; the list is read again on every
 * call, so it always reflects the latest result.
 */
public final class ReceiverAddressAdapter extends BaseAdapter {
	  final WeShopReceiverAddressMgtView addressView;	
	  BaseActivity activity;
	  private LayoutInflater inflater;
	  public ReceiverAddressAdapter(WeShopReceiverAddressMgtView addressView, BaseActivity activity)
	  {
		super();
	    this.addressView = addressView;
		this.activity = activity;
	    this.inflater = LayoutInflater.from(activity);
	  }

	  public final int getCount() {
	    return WeShopReceiverAddressMgtView.getAddressResult(addressView).receivers.size();
	  }

	  public final Object getItem(int paramInt)
	  {
	    return WeShopReceiverAddressMgtView.getAddressResult(addressView).receivers.get(paramInt);
	  }

	  public final long getItemId(int paramInt)
	  {
	    return paramInt;
	  }

	  /**
	   * Reuses the recycled row and its tagged holder when one is given; otherwise it inflates a
	   * new row and caches its text views.
	   */
	  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	  {
	    View localView = null;
	    AddressViewHolder localAddressViewHolder2;
	    if (paramView == null)
	    {
	      localView = this.inflater.inflate(R.layout.receiver_address_item, null);
	      AddressViewHolder localAddressViewHolder1 = new AddressViewHolder(this.addressView);
	      localAddressViewHolder1.nameText = ((TextView)localView.findViewById(R.id.address_name));
	      localAddressViewHolder1.mobileText = ((TextView)localView.findViewById(R.id.address_mobile));
	      localAddressViewHolder1.zipText = ((TextView)localView.findViewById(R.id.address_zip));
	      localAddressViewHolder1.detailText = ((TextView)localView.findViewById(R.id.address_detail));
	      localAddressViewHolder1.defaultText = ((TextView)localView.findViewById(R.id.address_default));
	      localView.setTag(localAddressViewHolder1);
	      localAddressViewHolder2 = localAddressViewHolder1;
	    }
	    else
	    {
	      localAddressViewHolder2 = (AddressViewHolder)paramView.getTag();
	      localView = paramView;
	    }
	    ReceiverInfo localReceiverInfo = (ReceiverInfo)WeShopReceiverAddressMgtView.getAddressResult(this.addressView).receivers.get(paramInt);
	    
	    // The default label shows only on the default address and is hidden otherwise, so recycled
	    // rows never keep it.
	    if (localReceiverInfo.isDefault == true)
	      localAddressViewHolder2.defaultText.setVisibility(View.VISIBLE);
	    else
	      localAddressViewHolder2.defaultText.setVisibility(View.GONE);
	    
	    // The name and mobile are also the click targets.
	    localAddressViewHolder2.nameText.setText(localReceiverInfo.receiverName);
	    localAddressViewHolder2.mobileText.setText(localReceiverInfo.mobileNumber);
	    localAddressViewHolder2.zipText.setText(localReceiverInfo.postCode);
	    localAddressViewHolder2.detailText.setText(localReceiverInfo.fullAddress);
	    // Listeners are created fresh on each bind, so they capture the current position and not a
	    // stale one from a recycled row.
	    localAddressViewHolder2.nameText.setOnClickListener(new AddressSelectListener(this, paramInt));
	    localAddressViewHolder2.mobileText.setOnClickListener(new AddressEditListener(this, paramInt));
	    
	    return localView;
	  }
}
