/*
 * Adapts the receiver address list held by the address management view. Every call reads the
 * view's current address result, so counts and rows follow whatever result the view holds. Tapping
 * a row's name returns that address to the caller through AddressSelectListener, and tapping its
 * mobile opens the edit screen through AddressEditListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopReceiverAddressMgtView;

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

	  public final Object getItem(int position)
	  {
	    return WeShopReceiverAddressMgtView.getAddressResult(addressView).receivers.get(position);
	  }

	  public final long getItemId(int position)
	  {
	    return position;
	  }

	  public final View getView(int position, View convertView, ViewGroup parent)
	  {
	    View row = null;
	    AddressViewHolder holder;
	    // A recycled row carries its holder as the tag; a new row is inflated and its TextViews
	    // are cached once.
	    if (convertView == null)
	    {
	      row = this.inflater.inflate(R.layout.receiver_address_item, null);
	      holder = new AddressViewHolder(this.addressView);
	      holder.nameText = ((TextView)row.findViewById(R.id.address_name));
	      holder.mobileText = ((TextView)row.findViewById(R.id.address_mobile));
	      holder.zipText = ((TextView)row.findViewById(R.id.address_zip));
	      holder.detailText = ((TextView)row.findViewById(R.id.address_detail));
	      holder.defaultText = ((TextView)row.findViewById(R.id.address_default));
	      row.setTag(holder);
	    }
	    else
	    {
	      holder = (AddressViewHolder)convertView.getTag();
	      row = convertView;
	    }
	    ReceiverInfo receiver = WeShopReceiverAddressMgtView.getAddressResult(this.addressView).receivers.get(position);
	    
	    // The default marker is set both ways because a recycled row may have shown it for another
	    // address.
	    if (receiver.isDefault == true)
	      holder.defaultText.setVisibility(View.VISIBLE);
	    else
	      holder.defaultText.setVisibility(View.GONE);
	    
	    // The name and mobile are also the click targets.
	    holder.nameText.setText(receiver.receiverName);
	    holder.mobileText.setText(receiver.mobileNumber);
	    holder.zipText.setText(receiver.postCode);
	    holder.detailText.setText(receiver.fullAddress);
	    // New listeners on every bind keep the stored position matched to the row's current data.
	    holder.nameText.setOnClickListener(new AddressSelectListener(this, position));
	    holder.mobileText.setOnClickListener(new AddressEditListener(this, position));
	    
	    return row;
	  }
}
