package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.widget.ListView;

import cn.ralrotra.client2414455.BaseActivity;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverList;

/**
 * The user's saved addresses (210): a row's name picks the address for the caller (result 10002),
 * its mobile opens the address's detail (200004).
 */
public class WeShopReceiverAddressMgtView extends ListView {

    private ReceiverList addressResult;
    private LoadingDialog progressDialog;

    public WeShopReceiverAddressMgtView(Context context) {
        super(context);
    }

    public final void setup(BaseActivity activity, ActionItem item, ReceiverList list) {
        addressResult = list;
        progressDialog = LoadingDialog.create(activity);
        setAdapter(new ReceiverAddressAdapter(this, activity));
    }

    public static ReceiverList getAddressResult(WeShopReceiverAddressMgtView view) {
        return view.addressResult;
    }

    public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
        return view.progressDialog;
    }
}
