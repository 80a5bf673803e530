package cn.ralrotra.client2414455.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.MyRange;

import unnamed.CouponInfo;
import unnamed.DialogDismissListener2;
import unnamed.DismissClickListener3;
import unnamed.HttpClient;
import unnamed.OrderSubmitAdapter;
import unnamed.RangeSelectClickListener;
import unnamed.ServerConfig;
import unnamed.SubmitData;
import unnamed.SubmitOrderClickListener;
import unnamed.SubmitRefreshListener;
import unnamed.SubmitResult;

/**
 * The order submit page (231) of what the launch's param names: the days it is booked for (picked
 * in a range dialog), a coupon from its rows, the prices the server counts for them, and submit,
 * which launches the page's pay action.
 */
public class WeShopOrderSubmitView extends LinearLayout {

    /** What the server counts the prices for: the days and the chosen coupon (none: null). */
    public static final class Params {
        /**
         * Starts at 1, the lowest day the range dialog offers.
         */
        public int days = 1;
        /**
         * Null means no coupon is chosen.
         */
        public CouponInfo coupon;
    }

    private final Handler handler = new Handler();
    private final Params params = new Params();
    private BaseActivity activity;
    private String param;
    private SubmitData data;
    private SubmitResult result;
    private SubmitRefreshListener refresher;
    /** The goods' and the coupon's parts of the total, as the server last counted them. */
    private double goods;
    private double coupon;
    /**
     * Only addToTotal and subtractFromTotal change it here, and nothing in this class sets it back
     * to zero.
     */
    private double total;

    public WeShopOrderSubmitView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_order_submit, this);
    }

    public final void setup(final BaseActivity activity, final String param) {
        this.activity = activity;
        this.param = param;
        // Made before the load so that show() and showRange() can both attach the same listener.
        refresher = new SubmitRefreshListener(this);
        new Thread(new Runnable() {
            public void run() {
                try {
                    data = new SubmitData(HttpClient.request(activity, ServerConfig.getBaseUrl(activity, "")
                            + "/weshop/order/WsOrderSubmitPage." + ServerConfig.pageExtension + "?" + param
                            + ServerConfig.getCommonParams(activity), 0, true, false));
                } catch (Exception e) {
                    // On failure this returns before show() is posted, so data stays null and none
                    // of the page's listeners are set.
                    showMessage(WeShopOrderSubmitView.this, activity, activity.getString(R.string.error_connect_retry));
                    return;
                }
                // show() reads data and changes views, so it runs through the handler rather than
                // on this thread.
                handler.post(new Runnable() {
                    public void run() {
                        show();
                    }
                });
            }
        }).start();
    }

    private void show() {
        // A failed status shows the server's message and leaves the page without listeners.
        if (!data.status.success) {
            showMessage(this, activity, data.status.message);
            return;
        }
        ((TextView) findViewById(R.id.submit_title)).setText(data.title);
        ((TextView) findViewById(R.id.submit_price)).setText(data.price);
        // The string's format takes the day count as an int, for example 1 on first show.
        getRangeView(this).setText(String.format(getResources().getString(R.string.submit_days), params.days));
        getRangeView(this).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showRange();
            }
        });
        ListView coupons = (ListView) findViewById(R.id.submit_coupons);
        coupons.setAdapter(new OrderSubmitAdapter(this, activity, data.coupons));
        coupons.setOnItemClickListener(refresher);
        findViewById(R.id.submit_button).setOnClickListener(new SubmitOrderClickListener(this));
        // The first price count, for params' starting state of 1 day and no coupon.
        refresher.refresh();
    }

    /** The range dialog: the days from 1 to the most the page allows; the prices follow when it closes. */
    private void showRange() {
        // A new dialog is built on each tap, so nothing carries over from the last one but
        // params.days.
        Dialog dialog = new Dialog(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(VERTICAL);
        MyRange range = new MyRange(activity, null);
        // The editor opens at the days already chosen.
        MyRange.getEditText(range).setText(String.valueOf(params.days));
        // The upper bound comes from the server's data for this page.
        range.setMax(data.maxDays);
        Button ok = new Button(activity);
        ok.setText(R.string.dialog_ok);
        ok.setOnClickListener(new RangeSelectClickListener(this, dialog, range));
        Button cancel = new Button(activity);
        cancel.setText(R.string.dialog_cancel);
        cancel.setOnClickListener(new DialogDismissListener2(this, dialog));
        box.addView(range);
        box.addView(ok);
        box.addView(cancel);
        dialog.setContentView(box);
        // The prices are counted again whenever the dialog is dismissed, whichever button closed
        // it.
        dialog.setOnDismissListener(refresher);
        dialog.show();
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView v) {
        return v.activity;
    }

    public static SubmitData getSubmitData(WeShopOrderSubmitView v) {
        return v.data;
    }

    public static Params getSubmitParams(WeShopOrderSubmitView v) {
        return v.params;
    }

    /** The launch's param, which names the page to the server. */
    public static String getParam(WeShopOrderSubmitView v) {
        return v.param;
    }

    public static Handler getHandler(WeShopOrderSubmitView v) {
        return v.handler;
    }

    public static TextView getRangeView(WeShopOrderSubmitView v) {
        return (TextView) v.findViewById(R.id.submit_range);
    }

    public static TextView getCouponView(WeShopOrderSubmitView v) {
        return (TextView) v.findViewById(R.id.submit_coupon);
    }

    public static void setResult(WeShopOrderSubmitView v, SubmitResult result) {
        v.result = result;
    }

    /** Sets the goods' part of the total. */
    public static void setGoodsAmount(WeShopOrderSubmitView v, double amount) {
        v.goods = amount;
    }

    /** Sets the coupon's part of the total. */
    public static void setCouponAmount(WeShopOrderSubmitView v, double amount) {
        v.coupon = amount;
    }

    /** Takes the amount from the total. */
    public static void subtractFromTotal(WeShopOrderSubmitView v, double amount) {
        v.total -= amount;
    }

    /** Adds the amount to the total. */
    public static void addToTotal(WeShopOrderSubmitView v, double amount) {
        v.total += amount;
    }

    public static double getCouponAmount(WeShopOrderSubmitView v) {
        return v.coupon;
    }

    public static double getGoodsAmount(WeShopOrderSubmitView v) {
        return v.goods;
    }

    /** The total's prefix. */
    public static String getTotalPrefix(WeShopOrderSubmitView v) {
        // Reads the activity, which stays null until setup runs.
        return v.activity.getString(R.string.cart_total_prefix);
    }

    public static double getTotal(WeShopOrderSubmitView v) {
        return v.total;
    }

    public static TextView getTotalView(WeShopOrderSubmitView v) {
        return (TextView) v.findViewById(R.id.submit_total);
    }

    /** Shows the message; safe to call from any thread. */
    public static void showMessage(final WeShopOrderSubmitView v, final BaseActivity activity, final String message) {
        // runOnUiThread runs at once when called on the UI thread and otherwise posts, so the
        // loader's thread can call this.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
                        .setPositiveButton(R.string.dialog_ok, new DismissClickListener3(v)).show();
            }
        });
    }
}
