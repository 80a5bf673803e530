package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.LoadingDialog;
import unnamed.LogisticResult;
import unnamed.LogisticSelectClickListener;

/**
 * An order's parcels (244), the selected one marked, and the selected parcel's tracking.
 */
public class WeShopLogisticView extends LinearLayout {

    private final Handler handler = new Handler();
    /**
     * Starts empty and is filled only once, by the first successful answer; later answers change
     * only the tracking text.
     */
    private final ArrayList<ActionItem> parcels = new ArrayList<ActionItem>();
    private BaseActivity activity;
    private LoadingDialog loadingDialog;
    private LinearLayout listLayout;
    private TextView traceView;

    public WeShopLogisticView(Context context) {
        super(context);
        inflate(context, R.layout.order_logistic, this);
    }

    /** Loads the parcels of the order that the item's param names, with the first one's tracking. */
    public final void setup(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        listLayout = (LinearLayout) findViewById(R.id.logistic_parcels);
        traceView = (TextView) findViewById(R.id.logistic_traces);
        // Shown here and left up; it is dismissed elsewhere through getLoadingDialog.
        loadingDialog = LoadingDialog.create(activity);
        loadingDialog.show();
        // Taps the given item once, with no view, so the first request goes out as any later tap's
        // would, while parcels is still empty.
        new LogisticSelectClickListener(this, parcels, item).onClick(null);
    }

    /** One row a parcel, the selected one in its own colour; a tap selects it. */
    public final void showLogisticList(List<ActionItem> items, LinearLayout layout) {
        // Clears the old rows so that a redraw after a new selection does not add duplicates.
        layout.removeAllViews();
        for (ActionItem parcel : items) {
            TextView row = (TextView) inflate(activity, R.layout.text_row, null);
            row.setText(parcel.name);
            row.setBackgroundResource(parcel.selected ? R.color.order_selected : R.color.order_row);
            // Each row's listener gets the whole list along with its own parcel.
            row.setOnClickListener(new LogisticSelectClickListener(this, items, parcel));
            layout.addView(row);
        }
    }

    /** Shows a parcel's tracking; the first answer also brings the parcels, the first selected. */
    public final void showLogistic(LogisticResult result) {
        // On a failed answer the error is shown and both the list and the tracking text stay as
        // they were.
        if (!result.status.success) {
            ActionLauncher.showError(activity, result.status.message, result.status);
            return;
        }
        // An answer with no parcels leaves the list empty, so the next answer that has parcels
        // fills it.
        if (parcels.isEmpty() && !result.parcels.isEmpty()) {
            parcels.addAll(result.parcels);
            parcels.get(0).selected = true;
            showLogisticList(parcels, listLayout);
        }
        // The trace lines go one to a line, so ["a", "b"] shows as "a\nb".
        traceView.setText(TextUtils.join("\n", result.traces));
    }

    public static BaseActivity getActivity(WeShopLogisticView v) {
        return v.activity;
    }

    public static LoadingDialog getLoadingDialog(WeShopLogisticView v) {
        return v.loadingDialog;
    }

    public static Handler getHandler(WeShopLogisticView v) {
        return v.handler;
    }

    public static LinearLayout getListLayout(WeShopLogisticView v) {
        return v.listLayout;
    }
}
