package cn.ralrotra.client2414455;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayResponse;
import unnamed.PaylistAdapter;
import unnamed.PaylistHandler;
import unnamed.PaylistItem;

/**
 * Pays for the action item it is opened with (234, "ActionItem"): the wallet (1) or the bank card
 * (2); the server gives each type's pay data for the item.
 */
public class PaylistActivity extends Activity {

    /** The result the screen ends with once it is done. */
    public static final class Config {
        /**
         * RESULT_OK is kept as an instance field so helpers holding the screen can finish it
         * through config.
         */
        public final int resultOk = RESULT_OK;
    }

    public final Config config = new Config();
    public ArrayList items = new ArrayList();
    public ActionItem params;

    /**
     * Made once per screen in onCreate; the wallet payer reports back to it.
     */
    private PaylistHandler handler;
    private PayResponse payResponse;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pay_title);
        // Null when the intent carries no "ActionItem" extra.
        params = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        handler = new PaylistHandler(this);
        // Wallet comes first in the list; 1 and 2 are the pay types named above.
        items.add(new PaylistItem(this, getString(R.string.paylist_wallet), 1));
        items.add(new PaylistItem(this, getString(R.string.paylist_card), 2));
        ListView list = new ListView(this);
        list.setId(R.id.pay_list);
        list.setAdapter(new PaylistAdapter(this, this));
        setContentView(list);
    }

    /**
     * Does nothing when no dialog was set or it is already closed.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static PayResponse getPayResponse(PaylistActivity activity) {
        return activity.payResponse;
    }

    public static void setPayResponse(PaylistActivity activity, PayResponse response) {
        activity.payResponse = response;
    }

    public static void setProgressDialog(PaylistActivity activity, Dialog dialog) {
        activity.progressDialog = dialog;
    }

    /** The handler that the wallet payer answers to. */
    public static Handler getParams(PaylistActivity activity) {
        return activity.handler;
    }
}
