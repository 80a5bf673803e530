package cn.ralrotra.client2414455.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import unnamed.LoginClickListener2;
import unnamed.NoOpDialogClickListener;
import unnamed.OpenFirstLinkClickListener;
import unnamed.OpenSecondLinkClickListener;
import unnamed.SendCodeClickListener;

/** The phone-code login: a code sent to the phone, then the phone and that code log the user in. */
public class WeShopLoginView extends LinearLayout {

    /**
     * A Handler made without a Looper binds to the thread that builds the view, which is the UI
     * thread, so posts from the send-code listener land there.
     */
    private final Handler handler = new Handler();
    private BaseActivity activity;
    private EditText phoneInput;
    private EditText codeInput;
    private Button sendCodeButton;

    public WeShopLoginView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_login, this);
    }

    /**
     * The getters below return null until this has run.
     */
    public final void setup(BaseActivity activity) {
        this.activity = activity;
        phoneInput = (EditText) findViewById(R.id.wslogin_phone);
        codeInput = (EditText) findViewById(R.id.wslogin_code);
        sendCodeButton = (Button) findViewById(R.id.wslogin_send);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        findViewById(R.id.wslogin_login).setOnClickListener(new LoginClickListener2(this));
        findViewById(R.id.wslogin_link1).setOnClickListener(new OpenFirstLinkClickListener(this));
        findViewById(R.id.wslogin_link2).setOnClickListener(new OpenSecondLinkClickListener(this));
    }

    public static BaseActivity getActivity(WeShopLoginView v) {
        return v.activity;
    }

    public static EditText getPhoneInput(WeShopLoginView v) {
        return v.phoneInput;
    }

    public static EditText getCodeInput(WeShopLoginView v) {
        return v.codeInput;
    }

    public static Button getSendCodeButton(WeShopLoginView v) {
        return v.sendCodeButton;
    }

    public static Handler getHandler(WeShopLoginView v) {
        return v.handler;
    }

    /**
     * Needs setup first, since the service is looked up through the activity.
     */
    public static InputMethodManager getInputMethodManager(WeShopLoginView v) {
        return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Shows the message in a dialog that an OK closes. */
    public static void showMessage(WeShopLoginView v, BaseActivity activity, String message) {
        // The dialog belongs to the activity passed in, not to v's own.
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
                .setPositiveButton(R.string.ok, new NoOpDialogClickListener(v)).show();
    }
}
