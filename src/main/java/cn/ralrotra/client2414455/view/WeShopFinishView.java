package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import unnamed.BackToMainClickListener;
import unnamed.FinishFilterClickListener;
import unnamed.SendToUserClickListener;

/**
 * The end of a checkout (200003): whether the order is paid ("buyok"), then home, my orders (232)
 * or a message to the seller ("toUID", 240).
 */
public class WeShopFinishView extends LinearLayout {

    /**
     * Null until setup runs; the listeners read it through getActivity.
     */
    private BaseActivity activity;

    public WeShopFinishView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_finish, this);
    }

    /**
     * Binds the text and the three buttons; the view does nothing when tapped until this has run.
     */
    public final void setup(BaseActivity activity, boolean paid, long toUid) {
        this.activity = activity;
        ((TextView) findViewById(R.id.finish_text)).setText(paid ? R.string.finish_paid : R.string.finish_unpaid);
        findViewById(R.id.finish_home).setOnClickListener(new BackToMainClickListener(this));
        findViewById(R.id.finish_orders).setOnClickListener(new FinishFilterClickListener(this));
        // toUid is handed on as given, so the seller message goes to whichever user the caller
        // named.
        findViewById(R.id.finish_seller).setOnClickListener(new SendToUserClickListener(this, toUid));
    }

    public static BaseActivity getActivity(WeShopFinishView view) {
        return view.activity;
    }
}
