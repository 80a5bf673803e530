package cn.ralrotra.client2414455.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.AdapterSettings;
import unnamed.CouponItem;
import unnamed.GoHomeClickListener;
import unnamed.OrderDismissDialogListener;
import unnamed.OrderListAdapter;
import unnamed.OrderListResult;
import unnamed.OrderListUpdater;
import unnamed.OrderLoader;

/**
 * My orders (232): 20 a page, the next page loaded when the list is scrolled to its end; the list
 * loads again from its first page when a confirmed order action returns a change (60235).
 */
public class WeShopMyOrderView extends LinearLayout implements AbsListView.OnScrollListener {

    private final Handler handler = new Handler();
    private final AdapterSettings adapterSettings = new AdapterSettings();
    private final ArrayList orderList = new ArrayList();
    private BaseActivity activity;
    private OrderListResult orderResult;
    private OrderListAdapter orderAdapter;
    /**
     * Pages count from 1; the loader reads this value through getPageIndex.
     */
    private int pageIndex = 1;
    /**
     * Stays true from when a load starts until setLoading(false); while it is true neither
     * scrolling nor a result starts another load.
     */
    private boolean loading;
    private ListView listView;
    private View loadingView;
    private final ActivityResultListener resultListener = new ActivityResultListener() {
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Any other result code, or one that comes while a page is loading, leaves the list as
            // it is.
            if (resultCode == 60235 && !loading) {
                loading = true;
                // The list is cleared and the page reset before the loader starts, so page 1 is
                // not added after the old orders.
                orderList.clear();
                pageIndex = 1;
                new Thread(new OrderLoader(WeShopMyOrderView.this)).start();
            }
        }
    };

    public WeShopMyOrderView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_myorder, this);
    }

    /** Shows the first page, which the launch has loaded. */
    public final void setup(BaseActivity activity, ActionItem item, OrderListResult firstPage) {
        this.activity = activity;
        listView = (ListView) findViewById(R.id.order_list);
        loadingView = findViewById(R.id.order_loading);
        findViewById(R.id.order_home).setOnClickListener(new GoHomeClickListener(this));
        listView.setOnScrollListener(this);
        orderResult = firstPage;
        // Runs at once on the calling thread; later pages come through postOrderList instead.
        new OrderListUpdater(this).run();
    }

    public void onScroll(AbsListView view, int first, int visible, int total) {
        // Loads only when the last row is visible and the last page was full. With 45 orders the
        // pages hold 20, 20 and 5, and after the 5 nothing more is asked for.
        if (!loading && total > 0 && first + visible >= total && orderResult.orders.size() >= 20) {
            loading = true;
            // The page number goes up before the loader starts, because the loader reads it.
            pageIndex++;
            loadingView.setVisibility(View.VISIBLE);
            new Thread(new OrderLoader(this)).start();
        }
    }

    public void onScrollStateChanged(AbsListView view, int state) {
    }

    /** Opens what the item opens. */
    public final void showItem(CouponItem item) {
        ActionLauncher.launch(activity, item.action, null);
    }

    public static BaseActivity getActivity(WeShopMyOrderView v) {
        return v.activity;
    }

    public static OrderListResult getOrderResult(WeShopMyOrderView v) {
        return v.orderResult;
    }

    public static void setOrderResult(WeShopMyOrderView v, OrderListResult result) {
        v.orderResult = result;
    }

    public static void setLoading(WeShopMyOrderView v, boolean loading) {
        v.loading = loading;
    }

    public static ArrayList getOrderList(WeShopMyOrderView v) {
        return v.orderList;
    }

    public static OrderListAdapter getOrderAdapter(WeShopMyOrderView v) {
        return v.orderAdapter;
    }

    public static void setOrderAdapter(WeShopMyOrderView v, OrderListAdapter adapter) {
        v.orderAdapter = adapter;
    }

    public static int getPageIndex(WeShopMyOrderView v) {
        return v.pageIndex;
    }

    /** Adds the loaded page to the list on the UI thread. */
    public static void postOrderList(WeShopMyOrderView v) {
        // The loader runs on its own thread, so the list and the adapter are changed only through
        // this post.
        v.handler.post(new OrderListUpdater(v));
    }

    public static Handler getUiHandler(WeShopMyOrderView v) {
        return v.handler;
    }

    public static void showMessage(WeShopMyOrderView v, BaseActivity activity, String message) {
        // Hides the page-loading row, so a failed load does not leave it showing.
        v.loadingView.setVisibility(View.GONE);
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
                .setPositiveButton(R.string.dialog_ok, new OrderDismissDialogListener(v)).show();
    }

    public static ActivityResultListener getResultListener(WeShopMyOrderView v) {
        return v.resultListener;
    }

    public static View getLoadingView(WeShopMyOrderView v) {
        return v.loadingView;
    }

    public static ListView getListView(WeShopMyOrderView v) {
        return v.listView;
    }

    public static AdapterSettings getAdapterSettings(WeShopMyOrderView v) {
        return v.adapterSettings;
    }
}
