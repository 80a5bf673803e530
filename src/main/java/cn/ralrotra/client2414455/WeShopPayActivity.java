package cn.ralrotra.client2414455;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.DismissClickListener2;
import unnamed.DownloadClickListener;
import unnamed.PayCancelListener;
import unnamed.PayCheckDialogListener;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.PayProgressHandler;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Pays the submitted orders ("TIDs"): the user picks one of the server's pay types
 * ("PayTypeList"); web pay (3, 4) comes back here to ask the server whether it was paid. Cancel
 * leaves them unpaid on the finished page (200003).
 */
public class WeShopPayActivity extends Activity {

    public ArrayList items = new ArrayList();
    /** The pay plugin's download: its size, what has come and where it goes. */
    public int total;
    public int downloaded;
    public String downloadDir;

    private final Handler handler = new Handler();
    private PayResultHandler resultHandler;
    private PayProgressHandler progressHandler;
    private PayResponse payResponse;
    private Dialog progressDialog;
    private ProgressDialog downloadDialog;
    private boolean paying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weshop_pay);
        resultHandler = new PayResultHandler(this);
        // Bound to the main looper so that progress sent from the download thread updates the
        // dialog on the UI thread.
        progressHandler = new PayProgressHandler(this, Looper.getMainLooper());
        // The plugin download goes into the app's private files directory.
        downloadDir = getFilesDir().getPath();
        // The extra must be present and hold ActionItems. Each item's name labels a row, and its
        // actionId becomes that row's type.
        for (Object type : (ArrayList) getIntent().getSerializableExtra("PayTypeList")) {
            items.add(new PayItem(this, ((ActionItem) type).name, ((ActionItem) type).actionId));
        }
        ((ListView) findViewById(R.id.pay_list)).setAdapter(new PayItemAdapter(this, this));
        findViewById(R.id.pay_cancel).setOnClickListener(new PayCancelListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so the question is asked only once for each return from the
        // pay page.
        if (paying) {
            // Back from the web pay page: the server tells whether the money came.
            paying = false;
            new AlertDialog.Builder(this).setTitle(R.string.note).setMessage(R.string.pay_check_question)
                    .setPositiveButton(R.string.yes, new PayCheckDialogListener(this, getRequestCode(this)))
                    .setNegativeButton(R.string.no, new DismissClickListener2(this)).show();
        }
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Offers to fetch the UMS pay plugin, which is not installed. */
    public final void promptPayment() {
        // The waiting dialog is closed first so that it does not sit over the offer.
        dismissProgressDialog();
        new AlertDialog.Builder(this).setTitle(R.string.dialog_title).setMessage(R.string.plugin_missing)
                .setPositiveButton(R.string.plugin_install, new DownloadClickListener(this))
                .setNegativeButton(R.string.plugin_later, new DismissClickListener2(this)).show();
    }

    public static PayResponse getPayResponse(WeShopPayActivity activity) {
        return activity.payResponse;
    }

    public static void setPayResponse(WeShopPayActivity activity, PayResponse response) {
        activity.payResponse = response;
    }

    public static void setProgressDialog(WeShopPayActivity activity, Dialog dialog) {
        activity.progressDialog = dialog;
    }

    public static ProgressDialog createProgressDialog(WeShopPayActivity activity, Context context, String message) {
        // Makes and shows the dialog in one step, with an empty title.
        return ProgressDialog.show(context, "", message);
    }

    public static ProgressDialog getDownloadDialog(WeShopPayActivity activity) {
        return activity.downloadDialog;
    }

    public static void setDownloadDialog(WeShopPayActivity activity, ProgressDialog dialog) {
        activity.downloadDialog = dialog;
    }

    /** Tells the download dialog, on the main thread, of the download's step (0 start, 1 more, 2 done). */
    public static void notifyDownloadProgress(WeShopPayActivity activity, int what) {
        activity.progressHandler.sendEmptyMessage(what);
    }

    public static void installApk(WeShopPayActivity activity, String path) {
        // Hands the downloaded file to the system installer, which asks the user to confirm.
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)),
                "application/vnd.android.package-archive"));
    }

    /** The first of the orders to pay. */
    public static long getOrderId(WeShopPayActivity activity) {
        // "TIDs" is a comma list: "1001,1002" gives 1001. It throws if the extra is missing or its
        // first part is not a number.
        return Long.parseLong(getOrderIds(activity).split(",")[0]);
    }

    public static String getOrderIds(WeShopPayActivity activity) {
        return activity.getIntent().getStringExtra("TIDs");
    }

    /** The handler that the wallet payer answers to. */
    public static Handler getOrderNo(WeShopPayActivity activity) {
        return activity.resultHandler;
    }

    public static long getToUid(WeShopPayActivity activity) {
        // 0 when the extra is absent.
        return activity.getIntent().getLongExtra("toUID", 0);
    }

    public static void setPaying(WeShopPayActivity activity, boolean paying) {
        activity.paying = paying;
    }

    /** Whether the UMS pay plugin is installed. */
    public static boolean isReadyToPay(WeShopPayActivity activity) {
        try {
            // Flags 0: only whether the package exists matters, and any installed version counts.
            activity.getPackageManager().getPackageInfo("com.hxcr.umspay", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Handler getHandler(WeShopPayActivity activity) {
        return activity.handler;
    }

    /** The code the screen was started with: 60235 from an order, else 60234. */
    public static int getRequestCode(WeShopPayActivity activity) {
        return activity.getIntent().getIntExtra("RequestCode", 60234);
    }
}
