package cn.ralrotra.client2414455.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AddressAddCancelListener;
import unnamed.AddressAddClickListener;
import unnamed.AddressAddResultListener;
import unnamed.AddressAddSaveClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * The address form: a new address (211) or, with "IsModify", the changes to the "ReceiverInfo"
 * one (213). The region comes from the city picker.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {

    public LoadingDialog loadingDialog;
    private final Handler handler = new Handler();
    private BaseActivity activity;
    private ReceiverInfo receiverInfo;
    /**
     * Null until setCityList is called.
     */
    private ArrayList cityList;
    private boolean modify;

    public WeShopReceiverAddressAddView(Context context) {
        super(context);
        inflate(context, R.layout.address_add, this);
    }

    public final void setup(BaseActivity activity, ActionItem item, ReceiverInfo info) {
        this.activity = activity;
        // False when the launch carries no "IsModify" extra.
        modify = activity.getIntent().getBooleanExtra("IsModify", false);
        // A null info is replaced by an empty ReceiverInfo, so getReceiverInfo does not return
        // null after setup.
        receiverInfo = info == null ? new ReceiverInfo() : info;
        loadingDialog = LoadingDialog.create(activity);
        // Without an info the form's fields keep their layout defaults.
        if (info != null) {
            provinceView(this).setText(info.provinceName);
            cityView(this).setText(info.cityName);
            districtView(this).setText(info.districtName);
            addressView(this).setText(info.address);
            receiverNameView(this).setText(info.receiverName);
            mobileView(this).setText(info.mobileNumber);
            postCodeView(this).setText(info.postCode);
            ((CheckBox) findViewById(R.id.add_default)).setChecked(info.isDefault);
        }
        // The region row opens the city picker; its result arrives through the listener added
        // below.
        findViewById(R.id.add_region).setOnClickListener(new AddressAddClickListener(this));
        findViewById(R.id.add_save).setOnClickListener(new AddressAddSaveClickListener(this));
        // Receives the results of screens this form opens, such as the city picker.
        activity.addListener(new AddressAddResultListener(this));
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopReceiverAddressAddView view) {
        return view.handler;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
        return view.receiverInfo;
    }

    public static ArrayList getCityList(WeShopReceiverAddressAddView view) {
        return view.cityList;
    }

    public static void setCityList(WeShopReceiverAddressAddView view, ArrayList cities) {
        view.cityList = cities;
    }

    public static TextView provinceView(WeShopReceiverAddressAddView view) {
        return (TextView) view.findViewById(R.id.add_province);
    }

    public static TextView cityView(WeShopReceiverAddressAddView view) {
        return (TextView) view.findViewById(R.id.add_city);
    }

    public static TextView districtView(WeShopReceiverAddressAddView view) {
        return (TextView) view.findViewById(R.id.add_district);
    }

    public static TextView addressView(WeShopReceiverAddressAddView view) {
        return (TextView) view.findViewById(R.id.add_address);
    }

    public static TextView receiverNameView(WeShopReceiverAddressAddView view) {
        return (TextView) view.findViewById(R.id.add_name);
    }

    public static TextView mobileView(WeShopReceiverAddressAddView view) {
        return (TextView) view.findViewById(R.id.add_mobile);
    }

    public static TextView postCodeView(WeShopReceiverAddressAddView view) {
        return (TextView) view.findViewById(R.id.add_postcode);
    }

    public static boolean isModify(WeShopReceiverAddressAddView view) {
        return view.modify;
    }

    public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
        return ((CheckBox) view.findViewById(R.id.add_default)).isChecked();
    }

    public static void showError(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
        // The dialog's one button closes it through AddressAddCancelListener.
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
                .setPositiveButton(R.string.dialog_close, new AddressAddCancelListener(view)).show();
    }
}
