package cn.ralrotra.client2414455;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.ralrotra.client2414455.component.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AcceptCouponTask;
import unnamed.CouponAdapter;
import unnamed.CouponExchangeClickListener;
import unnamed.CouponHandler;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponPageRunnable;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponReloadRunnable;
import unnamed.DialogDismissClickListener;
import unnamed.DrawCouponRunnable;
import unnamed.RefreshListener;
import unnamed.RejectCouponTask;

/**
 * My coupons (260): the user's coupons 20 a page, loaded again from the first page when pulled
 * down and on to the next at the list's end; offered coupons are accepted or rejected from their
 * row, and the draw button draws a coupon by its key.
 */
public class MyCouponActivity extends BaseActivity implements RefreshListener, View.OnClickListener {

    /**
     * The handler is made when the activity is built, on the main thread, so what is posted to it
     * runs there.
     */
    private final CouponHandler couponHandler = new CouponHandler(this);
    private XListView listView;
    private View emptyView;
    private ProgressDialog progressDialog;
    private CouponAdapter adapter;
    private ArrayList pageCoupons;
    /**
     * The list starts empty, not null, so the first adapter always has a list to show.
     */
    private ArrayList couponList = new ArrayList();
    private CouponListResponse couponResponse;
    /**
     * Pages are counted from 1, and 1 always means the first page.
     */
    private int currentPage = 1;
    private int pageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View page = View.inflate(this, R.layout.my_coupon, null);
        getContainer(this).addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listView = (XListView) page.findViewById(R.id.coupon_list);
        emptyView = page.findViewById(R.id.coupon_empty);
        listView.setXListViewListener(this);
        // With pull-load on, reaching the list's end calls onLoadMore.
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(getString(R.string.more_later));
        listView.setOnItemClickListener(new CouponItemClickListener(this));
        page.findViewById(R.id.coupon_draw).setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        // The first page loads as soon as the screen is built.
        reload(this);
    }

    public final void onRefresh() {
        reload(this);
        // This is posted a fixed 2 s later, whether or not the load has finished.
        couponHandler.postDelayed(new CouponRefreshRunnable(this), 2000);
    }

    public final void onLoadMore() {
        // The page is advanced before the thread starts, because the runnable is given no page and
        // must load whatever page is current.
        currentPage += 1;
        new Thread(new CouponPageRunnable(this)).start();
        couponHandler.postDelayed(new CouponReloadRunnable(this), 2000);
    }

    /** The draw button: a dialog that asks for the coupon's key. */
    public final void onClick(View v) {
        // Each press builds a new dialog, so its key field starts empty.
        Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.coupon_draw);
        dialog.setContentView(R.layout.coupon_draw_dialog);
        EditText key = (EditText) dialog.findViewById(R.id.coupon_key);
        dialog.findViewById(R.id.coupon_draw_ok).setOnClickListener(new CouponExchangeClickListener(this, key, dialog));
        dialog.findViewById(R.id.coupon_draw_cancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }

    /** Loads the list again from its first page. */
    public static void reload(MyCouponActivity activity) {
        // The page is reset before the thread starts, so the load fetches the first page.
        // couponList itself is not cleared here.
        activity.currentPage = 1;
        new Thread(new CouponPageRunnable(activity)).start();
    }

    /** Stops the refresh and load-more indicators and shows the time of this refresh. */
    public static void refreshCoupons(MyCouponActivity activity) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        // This is the device's local time, for example "14:05:09".
        activity.listView.setRefreshTime(new SimpleDateFormat("HH:mm:ss").format(new Date()));
    }

    /** Shows the merged list: a first page in a new adapter, a further page added to it. */
    public static void refreshList(MyCouponActivity activity) {
        // Both views are set on every call, so the list comes back after the empty view was shown.
        activity.listView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(View.GONE);
        // The old adapter is kept only for a later page when one exists. A first page, or no
        // adapter yet, gets a new one over the current couponList.
        if (activity.currentPage > 1 && activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.adapter = new CouponAdapter(activity, activity, activity.couponList);
            activity.listView.setAdapter(activity.adapter);
        }
    }

    /** Accepts the offered coupon of that log id. */
    public static void acceptCoupon(MyCouponActivity activity, int id) {
        // The request runs off the main thread, and the task carries the log id.
        new Thread(new AcceptCouponTask(activity, id)).start();
    }

    /** Rejects the offered coupon of that log id. */
    public static void rejectCoupon(MyCouponActivity activity, int id) {
        new Thread(new RejectCouponTask(activity, id)).start();
    }

    public static void drawCoupon(MyCouponActivity activity, String key) {
        // Shown on the caller's thread before the request starts, so this must be called from the
        // main thread.
        activity.progressDialog.show();
        new Thread(new DrawCouponRunnable(activity, key)).start();
    }

    /**
     * This hands the activity out as a Context to code that runs outside it.
     */
    public static Context getContext(MyCouponActivity activity) {
        return activity;
    }

    public static CouponHandler getHandler(MyCouponActivity activity) {
        return activity.couponHandler;
    }

    public static XListView getListView(MyCouponActivity activity) {
        return activity.listView;
    }

    public static View getEmptyView(MyCouponActivity activity) {
        return activity.emptyView;
    }

    public static Dialog getProgressDialog(MyCouponActivity activity) {
        return activity.progressDialog;
    }

    public static ArrayList getPageCoupons(MyCouponActivity activity) {
        return activity.pageCoupons;
    }

    public static void setPageCoupons(MyCouponActivity activity, ArrayList coupons) {
        activity.pageCoupons = coupons;
    }

    public static ArrayList getCouponList(MyCouponActivity activity) {
        return activity.couponList;
    }

    public static void setCouponList(MyCouponActivity activity, ArrayList coupons) {
        activity.couponList = coupons;
    }

    public static CouponListResponse getCouponResponse(MyCouponActivity activity) {
        return activity.couponResponse;
    }

    public static void setCouponResponse(MyCouponActivity activity, CouponListResponse response) {
        activity.couponResponse = response;
    }

    public static int getCurrentPage(MyCouponActivity activity) {
        return activity.currentPage;
    }

    public static void setCurrentPage(MyCouponActivity activity, int page) {
        activity.currentPage = page;
    }

    public static int getPageCount(MyCouponActivity activity) {
        return activity.pageCount;
    }

    public static void setPageCount(MyCouponActivity activity, int count) {
        activity.pageCount = count;
    }
}
