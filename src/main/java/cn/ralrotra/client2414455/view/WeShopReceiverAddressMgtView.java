package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cn.ralrotra.client2414455.BaseActivity;

import unnamed.ActionItem;
import unnamed.DialogHelper;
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
        // The adapter reads the rows through getAddressResult, so replacing addressResult changes
        // what it shows.
        setAdapter(new ReceiverAddressAdapter(this, activity));
        // An address's screen comes back having made it the default (10003) or with an edit made
        // there (10001): the list is read again.
        activity.addListener((requestCode, resultCode, data) -> {
            if (requestCode == 60234 && (resultCode == 10003 || resultCode == 10001)) {
                // The list is fetched on a new thread rather than on the UI thread.
                new Thread(() -> reload(activity)).start();
            }
        });
    }

    private void reload(BaseActivity activity) {
        try {
            ReceiverList list = DialogHelper.fetchReceiverList(activity);
            // The list is swapped and the adapter told on the UI thread, so the two change
            // together.
            activity.handler.post(() -> {
                addressResult = list;
                ((BaseAdapter) getAdapter()).notifyDataSetChanged();
            });
        } catch (Exception e) {
            // On failure the old list stays shown.
            e.printStackTrace();
        }
    }

    public static ReceiverList getAddressResult(WeShopReceiverAddressMgtView view) {
        return view.addressResult;
    }

    public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
        return view.progressDialog;
    }
}
