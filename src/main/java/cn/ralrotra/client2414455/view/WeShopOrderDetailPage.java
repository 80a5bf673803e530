package cn.ralrotra.client2414455.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import unnamed.DefaultOrderActionListener;
import unnamed.DismissDialogListener3;
import unnamed.OrderActionListener;
import unnamed.OrderDetailActivityResultHandler;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailLoader;
import unnamed.OrderListData;

/**
 * An order's detail (233): its goods rows and summary row, and the page's two actions. It loads
 * the order that the launch's param names, and again when a screen it opened returns a change.
 */
public class WeShopOrderDetailPage extends LinearLayout {

    /**
     * Bound to the looper of the thread that builds the page, so work posted here from the
     * loader's thread runs there.
     */
    private final Handler handler = new Handler();
    private BaseActivity activity;
    private OrderListData detail;
    private ListView listView;
    private Button firstAction;
    private Button secondAction;

    public WeShopOrderDetailPage(Context context) {
        super(context);
        inflate(context, R.layout.order_detail, this);
    }

    public final void setup(BaseActivity activity) {
        this.activity = activity;
        listView = (ListView) findViewById(R.id.order_detail_list);
        firstAction = (Button) findViewById(R.id.order_detail_action1);
        secondAction = (Button) findViewById(R.id.order_detail_action2);
        // Registered before the first load starts, so a result from a screen this page opens leads
        // to the order being read again.
        activity.addListener(new OrderDetailActivityResultHandler(this));
        // The order is read off the UI thread; the loader stores it with setDetail and then calls
        // showDetail.
        new Thread(newLoader(this)).start();
    }

    /** Shows the loaded detail; the loader calls it on its thread. */
    public final void showDetail() {
        // The loader calls this on its own thread, so every view change is posted to the handler.
        handler.post(new Runnable() {
            public void run() {
                listView.setAdapter(new OrderDetailAdapter(WeShopOrderDetailPage.this, activity, detail));
                // No actions hides both buttons, one action shows only the first, and two or more
                // show both. Actions past the second never get a button.
                firstAction.setVisibility(detail.actions.size() > 0 ? View.VISIBLE : View.GONE);
                secondAction.setVisibility(detail.actions.size() > 1 ? View.VISIBLE : View.GONE);
                if (detail.actions.size() > 0) {
                    firstAction.setText(detail.actions.get(0).name);
                    firstAction.setOnClickListener(new OrderActionListener(WeShopOrderDetailPage.this, detail.actions.get(0)));
                }
                if (detail.actions.size() > 1) {
                    secondAction.setText(detail.actions.get(1).name);
                    secondAction.setOnClickListener(new DefaultOrderActionListener(WeShopOrderDetailPage.this));
                }
            }
        });
    }

    public static void setDetail(WeShopOrderDetailPage p, OrderListData detail) {
        // Set on the loader's thread; the posted runnable in showDetail reads it later on the UI
        // thread.
        p.detail = detail;
    }

    public static void showMessage(WeShopOrderDetailPage p, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
                .setPositiveButton(R.string.dialog_ok, new DismissDialogListener3(p)).show();
    }

    /** The loader of the page's order. */
    public static Runnable newLoader(WeShopOrderDetailPage p) {
        return new OrderDetailLoader(p);
    }

    public static BaseActivity getActivity(WeShopOrderDetailPage p) {
        return p.activity;
    }

    public static OrderListData getDetail(WeShopOrderDetailPage p) {
        return p.detail;
    }

    public static Handler getHandler(WeShopOrderDetailPage p) {
        return p.handler;
    }
}
