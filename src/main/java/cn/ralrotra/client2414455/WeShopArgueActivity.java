package cn.ralrotra.client2414455;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.ActionItem;
import unnamed.ArgueCloseListener;
import unnamed.ArgueSubmitListener;

/**
 * A dispute about an order (245): the message goes to the server with the order's query, and the
 * screen closes with 60235 when the server takes it.
 */
public class WeShopArgueActivity extends Activity {

    private ActionItem order;
    private EditText messageInput;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_argue);
        // The order under dispute; null when the extra is missing.
        order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        messageInput = (EditText) findViewById(R.id.argue_message);
        // Built once here; the listeners reach it through getProgressDialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        // The submit and close listeners hold this activity and read its fields through the static
        // getters below.
        findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitListener(this));
        findViewById(R.id.argue_close).setOnClickListener(new ArgueCloseListener(this));
    }

    public static ProgressDialog getProgressDialog(WeShopArgueActivity a) {
        return a.progressDialog;
    }

    public static ActionItem getOrder(WeShopArgueActivity a) {
        return a.order;
    }

    public static EditText getMessageInput(WeShopArgueActivity a) {
        return a.messageInput;
    }
}
