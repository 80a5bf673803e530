package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import unnamed.ActionItem;
import unnamed.AddressDetailDeleteClickListener;
import unnamed.AddressDetailEditClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/** One saved address (200004), to edit (213) or to make the default one (result 10003). */
public class WeShopReceiverAddressDetailView extends LinearLayout {

    private final Handler handler = new Handler();
    private BaseActivity activity;
    private ReceiverInfo receiverInfo;
    private LoadingDialog loadingDialog;

    public WeShopReceiverAddressDetailView(Context context) {
        super(context);
        inflate(context, R.layout.address_detail, this);
    }

    public final void setup(BaseActivity activity, ActionItem item, ReceiverInfo info) {
        this.activity = activity;
        loadingDialog = LoadingDialog.create(activity);
        // info must not be null here, because show reads its fields directly.
        show(info);
        findViewById(R.id.address_edit).setOnClickListener(new AddressDetailEditClickListener(this));
        // The button that makes this address the default one.
        findViewById(R.id.address_set_default).setOnClickListener(new AddressDetailDeleteClickListener(this));
        // The edit (213) comes back with the changed address (10001), which the list learns too.
        activity.addListener((requestCode, resultCode, data) -> {
            // Only the changed-address result (10001) of request 60234 redraws the page; other
            // results are ignored here.
            if (requestCode == 60234 && resultCode == 10001) {
                // The returned intent's "ReceiverInfo" replaces the address shown and the one
                // getReceiverInfo returns.
                show((ReceiverInfo) data.getSerializableExtra("ReceiverInfo"));
                // The same intent is passed on as this screen's result, so the list learns of the
                // edit too.
                activity.setResult(10001, data);
            }
        });
    }

    private void show(ReceiverInfo info) {
        receiverInfo = info;
        ((TextView) findViewById(R.id.address_name)).setText(info.receiverName);
        ((TextView) findViewById(R.id.address_mobile)).setText(info.mobileNumber);
        ((TextView) findViewById(R.id.address_zip)).setText(info.postCode);
        ((TextView) findViewById(R.id.address_detail)).setText(info.fullAddress);
        // The default mark shows only for the default address.
        findViewById(R.id.address_default).setVisibility(info.isDefault ? VISIBLE : GONE);
    }

    public static LoadingDialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
        return view.loadingDialog;
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
        return view.activity;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
        return view.receiverInfo;
    }

    public static Handler getHandler(WeShopReceiverAddressDetailView view) {
        return view.handler;
    }
}
