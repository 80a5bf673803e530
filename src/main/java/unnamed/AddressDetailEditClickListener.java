/*
 * Opens the edit screen for the shown address by starting BaseActivity for result with code 60234.
 * The intent carries IsModify set to true, the view's ReceiverInfo and an ActionItem of type 213.
 * The loading dialog is shown and dismissed within the same click, around the start call.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopReceiverAddressDetailView;

public final class AddressDetailEditClickListener
    implements View.OnClickListener
{
    private WeShopReceiverAddressDetailView view;

    public AddressDetailEditClickListener(WeShopReceiverAddressDetailView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked)
    {
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 213;
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).dismiss();
    }
}
